/*
 * Creates and opens the local SQLite analytics database, which holds one table, hvtInfo, with an
 * autoincrement id, a type of up to 64 characters and free-text info. getInstance hands out one
 * shared helper per process.
 */
package fm.qingting.analytics.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AnalyticsDbHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "hvt_analytics";
    private static int DB_VERSION = 1;
    private static AnalyticsDbHelper instance;

    public AnalyticsDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized lazy creation built on the application context, so an Activity passed in is not
     * held. Later calls ignore their argument and return the first instance.
     */
    public synchronized static AnalyticsDbHelper  getInstance(Context context){
        if(instance == null){
            instance = new AnalyticsDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing if the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS hvtInfo (id integer primary key autoincrement, type varchar(64), info text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
