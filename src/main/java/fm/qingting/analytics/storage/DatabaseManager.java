/*
 * Caches one writable database, opened from a helper that setHelper must install first, because
 * getDatabase dereferences helper without a check.
 */
package fm.qingting.analytics.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {
    private static SQLiteOpenHelper helper;
    private static SQLiteDatabase database;

    public synchronized static SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized static void setHelper(SQLiteOpenHelper helper) {
        DatabaseManager.helper = helper;
    }

    public synchronized static void closeDatabase() {
        // The closed database stays referenced, and because isOpen is then false, the next
        // getDatabase opens a new one.
        if (database!= null && database.isOpen()) {
            database.close();
        }
    }


}
