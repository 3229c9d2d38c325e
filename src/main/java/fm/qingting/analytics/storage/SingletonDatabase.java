/*
 * Shares one SQLiteDatabase through reference counting. init must run before getInstance, which
 * otherwise throws. Each openDatabase should be paired with one closeDatabase: the first open
 * creates the connection and the last close releases it.
 */
package fm.qingting.analytics.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class SingletonDatabase {
    private static SingletonDatabase instance;
    private AtomicInteger refCount = new AtomicInteger();
    private SQLiteDatabase database;
    private static SQLiteOpenHelper helper;

    public static synchronized SingletonDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException(SingletonDatabase.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * A second init call is ignored, so the helper passed first stays in use.
     */
    public static synchronized void init(SQLiteOpenHelper helper) {
        if (instance == null) {
            instance = new SingletonDatabase();
            SingletonDatabase.helper = helper;
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the 0 to 1 transition opens the database. Nested opens get the same object.
        if (refCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // The database is closed only when the last holder releases it.
        if (refCount.decrementAndGet() == 0) {
            database.close();
        }
    }
}
