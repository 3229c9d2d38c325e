package fm.qingting.log

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the QingTing SDK's log cipher (the SDK part is not served): each thread has its own RC4
 * cipher on the log key, which starts again from the key after each log.
 */
class CipherThreadLocal(private val key: ByteArray) : ThreadLocal<Cipher>() {
    override fun initialValue(): Cipher = Cipher.getInstance("ARCFOUR").apply {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "ARCFOUR"))
    }
}

/** A log's text, gzipped and then RC4-encrypted, as the collector takes it. */
class LogEncryptor(private val cipher: CipherThreadLocal) : (String, String) -> LogBean {
    override fun invoke(type: String, content: String): LogBean =
        LogBean(type, cipher.get()!!.doFinal(DefaultFunctions.compress(content)))
}

/**
 * Sends one log to a collector address picked at random (on the collector host setting when it is
 * set), signed with the key; the device id comes from the supplier when none was given.
 */
class DefaultCommitter(
    private val devId: String?,
    private val random: java.util.Random,
    private val deviceIdSupplier: () -> String,
    private val key: ByteArray,
    private val userAgent: String,
    private val logTypes: Array<String>
) : (LogBean) -> Boolean {
    override fun invoke(log: LogBean): Boolean {
        var url = DefaultFunctions.randomUrl(random)
        val host = LogConfig.collectorHost
        if (host != null) {
            url = host + java.net.URL(url).path
        }
        return DefaultFunctions.commit(key, url, devId ?: deviceIdSupplier(), log, userAgent, logTypes)
    }
}

/** Sends one log at once, past the batch. */
class AggressiveSend(private val type: String, private val content: String) : Runnable {
    override fun run() {
        LogCommitter.commitToServerDirectly(type, content)
    }
}
