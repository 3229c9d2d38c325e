/*
 * Stores and serves log and beacon records for other components through content URIs, backed by a
 * database that is opened on first use and then cached. The URI matcher maps "temp_data" to code
 * 1, handled by logDao, and "logs" to code 2, handled by beaconDao, with or without a trailing
 * numeric id. Records cross the provider as serialized Parcelable blobs in a single "data" column.
 * query returns them that way, and insert and bulkInsert read them back from "data". delete takes
 * comma-separated ids in the selection string, and update is not supported.
 */
package fm.qingting.log

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Parcelable
import fm.qingting.common.exception.ErrorUtil
import fm.qingting.common.io.SerializationUtil

/**
 * 日志的保存和获取
 */
internal class LogProvider : ContentProvider() {
    /**
     * Stays null until the database getter first runs, and then holds the instance for the rest of
     * the provider's life.
     */
    private var databaseCache: LogDatabase? = null
    /**
     * Defers createDatabase from onCreate to the first query or write, and every later access
     * returns the same instance.
     */
    private val database: LogDatabase
        get() {
            var db = databaseCache
            if (null == db) {
                db = createDatabase(context!!)
                databaseCache = db
            }
            return db
        }
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    override fun onCreate(): Boolean {
        // The authority depends on the host package, so a package "com.example" gives
        // "com.example.fm.qingting.log", and clients must build URIs with the same string.
        val authority = context!!.packageName + ".fm.qingting.log"
        uriMatcher.addURI(authority, "temp_data", 1)
        // The bare path and the id form share a code, so each operation reads any id itself.
        uriMatcher.addURI(authority, "temp_data/#", 1)
        uriMatcher.addURI(authority, "logs", 2)
        uriMatcher.addURI(authority, "logs/#", 2)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val result: List<Parcelable>
        when (uriMatcher.match(uri)) {
            1 -> {
                val dao = database.logDao()
                // An id of 0 selects every row through queryAll, and any other id is passed to
                // dao.query. The Long from parseId is narrowed with toInt.
                val id = ContentUris.parseId(uri).toInt()
                result = if (id == 0) dao.queryAll() else dao.query(id)
            }
            2 -> {
                val dao = database.beaconDao()
                val id = ContentUris.parseId(uri).toInt()
                result = if (id == 0) dao.queryAll() else dao.query(id)
            }
            else -> throw unknownUriException(uri)
        }
        // The cursor has a single "data" column holding one serialized bean per row, so readers
        // must deserialize each blob with the matching bean class.
        val cursor = MatrixCursor(arrayOf("data"), result.size)
        for (temp: Parcelable in result) {
            cursor.addRow(arrayOf(SerializationUtil.toBlob(temp)))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? {
        // 不提供 MIME 类型
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Kotlin assert only fires when JVM assertions are enabled, so in practice the values!!
        // below is what throws on null.
        assert(null != values)
        when (uriMatcher.match(uri)) {
            1 -> {
                val dao = database.logDao()
                val temp = SerializationUtil.toParcelable(values!!.getAsByteArray("data"), LogBean::class.java)
                dao.insert(temp)
            }
            2 -> {
                val dao = database.beaconDao()
                val temp = SerializationUtil.toParcelable(values!!.getAsByteArray("data"), BeaconBean::class.java)
                dao.insert(temp)
            }
            else -> throw unknownUriException(uri)
        }
        // Returns null instead of a row URI, so callers cannot learn the stored id.
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val deleted: Int
        when (uriMatcher.match(uri)) {
            1 -> {
                // The selection is read as comma-separated ids. For "3,7,x", beans with ids 3 and
                // 7 are built, while "x" is reported through throwInDebugMode and dropped.
                val list: List<LogBean> = selection!!.split(Regex(",")).mapNotNull {
                    try {
                        LogBean().apply {
                            id = it.toLong()
                        }
                    } catch (e: Exception) {
                        ErrorUtil.throwInDebugMode("Wrong selection $selection", e)
                        null
                    }
                }
                database.logDao().delete(list)
                // Counts the parsed ids, not the rows the dao actually removed.
                deleted = list.size
            }
            2 -> {
                val list: List<BeaconBean> = selection!!.split(Regex(",")).mapNotNull {
                    try {
                        BeaconBean().apply {
                            id = it.toLong()
                        }
                    } catch (e: Exception) {
                        ErrorUtil.throwInDebugMode("Wrong selection $selection", e)
                        null
                    }
                }
                database.beaconDao().delete(list)
                deleted = list.size
            }
            else -> throw unknownUriException(uri)
        }
        return deleted
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val inserted: Int
        when (uriMatcher.match(uri)) {
            1 -> {
                val list: List<LogBean?> = values.map {
                    SerializationUtil.toParcelable(it.getAsByteArray("data"), LogBean::class.java)
                }
                // The count is the size of the list the dao's insert returns for the decoded
                // beans.
                inserted = database.logDao().insert(list).size
            }
            2 -> {
                val list: List<BeaconBean?> = values.map {
                    SerializationUtil.toParcelable(it.getAsByteArray("data"), BeaconBean::class.java)
                }
                inserted = database.beaconDao().insert(list).size
            }
            else -> throw unknownUriException(uri)
        }
        return inserted
    }

    private fun unknownUriException(uri: Uri): RuntimeException {
        return IllegalArgumentException("Unknown uri " + uri)
    }

    companion object
}
