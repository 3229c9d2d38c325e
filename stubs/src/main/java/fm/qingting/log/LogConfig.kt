package fm.qingting.log

/**
 * Stand-in for the QingTing SDK's log settings (the SDK part is not served): the encryptor and the
 * committer that LogModule.init sets, and the collector host, a setting: "http://host:port/prefix" sends the
 * logs there instead of the collector's own hosts (null).
 */
object LogConfig {
    var logEncryptor: (String, String) -> LogBean = { _, _ -> throw IllegalStateException("LogModule not init") }
    var committer: (LogBean) -> Boolean = { false }
    @JvmStatic
    @Volatile
    var collectorHost: String? = null
}
