/*
 * Stores log and beacon beans through the app's ContentResolver: each bean becomes a serialized
 * blob in a "data" column, logs are bulk-inserted into temp_data and beacons into logs.
 */
package fm.qingting.log

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Parcelable
import fm.qingting.common.android.ContextUtil
import fm.qingting.common.io.SerializationUtil

class LogDB {
    fun storeLog(list: List<LogBean>) {
        if (!list.isEmpty()) {
            val contentValues = arrayOfNulls<ContentValues>(list.size)
            for (i in contentValues.indices) {
                contentValues[i] = ContentValues()
                // Each bean must be Parcelable or this cast throws ClassCastException; an empty
                // list skips the insert entirely.
                contentValues[i]!!.put("data", SerializationUtil.toBlob(list[i] as Parcelable))
            }
            contentResolver().bulkInsert(makeUri("temp_data", null), contentValues)
        }
    }

    fun storeBeacon(list: List<BeaconBean>) {
        if (!list.isEmpty()) {
            val contentValues = arrayOfNulls<ContentValues>(list.size)
            for (i in contentValues.indices) {
                contentValues[i] = ContentValues()
                contentValues[i]!!.put("data", SerializationUtil.toBlob(list[i] as Parcelable))
            }
            contentResolver().bulkInsert(makeUri("logs", null), contentValues)
        }
    }

    private fun contentResolver(): ContentResolver {
        return ContextUtil.getAppContext().contentResolver
    }
}
