package fm.qingting.log

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import fm.qingting.common.android.ContextUtil

/**
 * Stand-in for the QingTing SDK's log database (the SDK part is not served): the tables behind
 * LogProvider, temp_data for encrypted logs and logs for beacons, each row an id, a type and the
 * content.
 */
class LogDatabase(context: Context) : SQLiteOpenHelper(context, "qt_log.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE temp_data (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, content BLOB)")
        db.execSQL("CREATE TABLE logs (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, content TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun logDao() = Dao("temp_data", { c -> LogBean(c.getString(1), c.getBlob(2)).apply { id = c.getLong(0) } },
        { b: LogBean -> ContentValues().apply { put("type", b.type); put("content", b.content) } })

    fun beaconDao() = Dao("logs", { c -> BeaconBean(c.getString(1), c.getString(2)).apply { id = c.getLong(0) } },
        { b: BeaconBean -> ContentValues().apply { put("type", b.type); put("content", b.content) } })

    inner class Dao<T>(private val table: String, private val read: (Cursor) -> T, private val values: (T) -> ContentValues) {
        fun queryAll(): List<T> = select(null, null)

        fun query(id: Int): List<T> = select("id = ?", arrayOf(id.toString()))

        fun insert(bean: T?): Long = if (bean == null) -1 else writableDatabase.insert(table, null, values(bean))

        /** The new rows' ids; null beans are skipped. */
        fun insert(beans: List<T?>): List<Long> = beans.filterNotNull().map { insert(it) }.filter { it >= 0 }

        fun delete(beans: List<T>) {
            for (bean in beans) {
                val id = if (bean is LogBean) bean.id else (bean as BeaconBean).id
                writableDatabase.delete(table, "id = ?", arrayOf(id.toString()))
            }
        }

        private fun select(where: String?, args: Array<String>?): List<T> =
            readableDatabase.query(table, arrayOf("id", "type", "content"), where, args, null, null, "id").use { c ->
                val list = ArrayList<T>()
                while (c.moveToNext()) {
                    list.add(read(c))
                }
                list
            }
    }
}

fun createDatabase(context: Context): LogDatabase = LogDatabase(context)

/** A LogProvider address: the table, and the row id (0, or none given: every row). */
fun makeUri(table: String, id: Long?): Uri =
    Uri.parse("content://" + ContextUtil.getAppContext().packageName + ".fm.qingting.log/" + table + "/" + (id ?: 0))
