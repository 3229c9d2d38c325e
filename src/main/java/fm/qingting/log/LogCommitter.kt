/*
 * Encrypts one log and hands it straight to the configured committer, skipping the queue; if
 * encryption throws, the call returns false.
 */
package fm.qingting.log

import fm.qingting.common.exception.ErrorUtil

object LogCommitter {
    private val logDB = LogDB()

    internal fun commitToServerDirectly(type: String, content: String): Boolean {
        val log: LogBean? = try {
            LogConfig.logEncryptor.invoke(type, content)
        } catch (ex: Exception) {
            ErrorUtil.throwInDebugMode(ex)
            null
        }
        return if (log != null) LogConfig.committer.invoke(log) else false
    }
}
