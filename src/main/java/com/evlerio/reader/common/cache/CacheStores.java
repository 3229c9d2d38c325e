package com.evlerio.reader.common.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlerio.reader.DkApp;

import java.util.ArrayList;
import java.util.List;

/**
 * An SQLite file that holds list caches: each cache's items as JSON rows by id, and its info and
 * schema version in one row.
 */
public class CacheStores {
    public static final CacheStores DEFAULT = new CacheStores("list_caches.db");
    private final String mFileName;
    private SQLiteOpenHelper mHelper = null;
    private DkApp mApp = null;

    public CacheStores(String fileName) {
        mFileName = fileName;
    }

    synchronized SQLiteDatabase database() {
        if (mHelper == null || mApp != DkApp.get()) {
            mApp = DkApp.get();
            mHelper = new CacheOpenHelper(mApp, mFileName);
        }
        return mHelper.getWritableDatabase();
    }

    /** The item rows of a cache, oldest first. */
    synchronized List<String> readItems(String cache) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database().query("items", new String[]{"data"}, "cache = ?", new String[]{cache},
                null, null, "seq")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    synchronized String readItem(String cache, String id) {
        try (Cursor cursor = database().query("items", new String[]{"data"}, "cache = ? AND id = ?",
                new String[]{cache, id}, null, null, null)) {
            return cursor.moveToNext() ? cursor.getString(0) : null;
        }
    }

    /** Writes an item; a new one goes last, one already held keeps its place. */
    synchronized void writeItem(String cache, String id, String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        if (database().update("items", values, "cache = ? AND id = ?", new String[]{cache, id}) == 0) {
            long seq;
            try (Cursor cursor = database().rawQuery("SELECT IFNULL(MAX(seq), 0) + 1 FROM items WHERE cache = ?",
                    new String[]{cache})) {
                cursor.moveToNext();
                seq = cursor.getLong(0);
            }
            values.put("cache", cache);
            values.put("id", id);
            values.put("seq", seq);
            database().insert("items", null, values);
        }
    }

    synchronized void deleteItem(String cache, String id) {
        database().delete("items", "cache = ? AND id = ?", new String[]{cache, id});
    }

    /** Drops the oldest items beyond the first max. */
    synchronized void trimItems(String cache, int max) {
        database().execSQL("DELETE FROM items WHERE cache = ? AND seq NOT IN (SELECT seq FROM items WHERE cache = ? "
                + "ORDER BY seq DESC LIMIT ?)", new Object[]{cache, cache, max});
    }

    synchronized void clear(String cache) {
        database().delete("items", "cache = ?", new String[]{cache});
        database().delete("infos", "cache = ?", new String[]{cache});
    }

    /** The info row of a cache: its version and data, or null. */
    synchronized Object[] readInfo(String cache) {
        try (Cursor cursor = database().query("infos", new String[]{"version", "data"}, "cache = ?",
                new String[]{cache}, null, null, null)) {
            return cursor.moveToNext() ? new Object[]{cursor.getInt(0), cursor.getString(1)} : null;
        }
    }

    synchronized void writeInfo(String cache, int version, String data) {
        ContentValues values = new ContentValues();
        values.put("cache", cache);
        values.put("version", version);
        values.put("data", data);
        database().insertWithOnConflict("infos", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
