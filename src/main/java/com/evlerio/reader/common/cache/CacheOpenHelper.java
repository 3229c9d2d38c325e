package com.evlerio.reader.common.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a list cache file, making its items and infos tables when the file is new.
 */
class CacheOpenHelper extends SQLiteOpenHelper {
    CacheOpenHelper(Context context, String fileName) {
        super(context, fileName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (cache TEXT, id TEXT, seq INTEGER, data TEXT, PRIMARY KEY (cache, id))");
        db.execSQL("CREATE TABLE infos (cache TEXT PRIMARY KEY, version INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
