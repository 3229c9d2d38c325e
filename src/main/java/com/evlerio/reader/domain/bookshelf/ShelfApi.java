package com.evlerio.reader.domain.bookshelf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.AccountHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local store of one account's shelf records and snapshot (SQLite).
 */
class ShelfApi {
    private final AccountHandle mAccount;
    private static final Map<String, SQLiteDatabase> sDatabases = new HashMap<>();
    private SQLiteDatabase mDb = null;

    ShelfApi(AccountHandle account) {
        mAccount = account;
    }

    /** Opens the account's store, one connection per store for the app's life. */
    void init() {
        String name = mAccount.accountId.replaceAll("[^A-Za-z0-9_.-]", "_");
        synchronized (sDatabases) {
            mDb = sDatabases.get(name);
            if (mDb != null && mDb.isOpen()) {
                return;
            }
            File file = DkApp.get().getDatabasePath("shelf_records_" + name + ".db");
            file.getParentFile().mkdirs();
            mDb = SQLiteDatabase.openOrCreateDatabase(file, null);
            sDatabases.put(name, mDb);
        }
        mDb.execSQL("CREATE TABLE IF NOT EXISTS records (type INTEGER, item_id TEXT, data TEXT, version INTEGER, delete_flag INTEGER,"
                + " update_time INTEGER, dirty INTEGER, sync_action INTEGER, sync_time INTEGER, PRIMARY KEY (type, item_id))");
        mDb.execSQL("CREATE TABLE IF NOT EXISTS info (type INTEGER PRIMARY KEY, version INTEGER, info TEXT)");
    }

    List<ShelfRecord> loadItems() {
        List<ShelfRecord> items = new ArrayList<>();
        try (Cursor cursor = mDb.query("records", null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                ShelfRecord item = new ShelfRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                item.version = cursor.getLong(3);
                item.deleteFlag = cursor.getInt(4);
                item.updateTime = cursor.getLong(5);
                item.dirty = cursor.getInt(6) != 0;
                item.syncAction = cursor.getInt(7);
                item.syncTime = cursor.getLong(8);
                items.add(item);
            }
        }
        return items;
    }

    ShelfSnapshot loadSnapshot() {
        ShelfSnapshot snapshot = new ShelfSnapshot();
        snapshot.accountId = mAccount.accountId;
        try (Cursor cursor = mDb.query("info", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                snapshot.setVersion(cursor.getInt(0), cursor.getLong(1));
                snapshot.setInfo(cursor.getInt(0), cursor.getString(2));
            }
        }
        return snapshot;
    }

    void updateInfo(ShelfSnapshot snapshot) {
        for (int type : ItemTypes.ALL) {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("version", snapshot.getVersion(type));
            values.put("info", snapshot.getInfo(type));
            mDb.insertWithOnConflict("info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    void updateItem(ShelfRecord item) {
        ContentValues values = new ContentValues();
        values.put("type", item.type);
        values.put("item_id", item.itemId);
        values.put("data", item.data);
        values.put("version", item.version);
        values.put("delete_flag", item.deleteFlag);
        values.put("update_time", item.updateTime);
        values.put("dirty", item.dirty ? 1 : 0);
        values.put("sync_action", item.syncAction);
        values.put("sync_time", item.syncTime);
        mDb.insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void deleteItem(ShelfRecord item) {
        mDb.delete("records", "type = ? AND item_id = ?", new String[]{String.valueOf(item.type), item.itemId});
    }
}
