package fm.qingting.log

import fm.qingting.common.android.ContextUtil
import fm.qingting.common.exception.ErrorUtil
import fm.qingting.common.io.SerializationUtil

/**
 * Stand-in for the QingTing SDK's log uploader (the SDK part is not served): hands each log waiting in
 * LogProvider's temp_data table to the committer and deletes the ones it sent.
 */
object LogUploader {
    fun upload() {
        try {
            commitAll()
        } catch (t: Throwable) {
            ErrorUtil.throwInDebugMode(t)
        }
    }

    private fun commitAll() {
        val resolver = ContextUtil.getAppContext().contentResolver
        val sent = ArrayList<Long>()
        resolver.query(makeUri("temp_data", null), null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val log = SerializationUtil.toParcelable(cursor.getBlob(0), LogBean::class.java)
                if (log != null && LogConfig.committer.invoke(log)) {
                    sent.add(log.id)
                }
            }
        }
        if (sent.isNotEmpty()) {
            resolver.delete(makeUri("temp_data", null), sent.joinToString(","), null)
        }
    }
}
