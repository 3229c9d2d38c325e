/*
 * Queues (type, content) pairs from any thread and drains them on one background thread, which
 * encrypts each pair into a log cache and copies selected types into a beacon cache. The caches
 * are written to LogDB in batches, and each batch then triggers LogUploader.upload. init must run
 * before queued logs are handled, because it sets the encryptor and committer in LogConfig and
 * starts the consumer thread; Thread.start allows that only once.
 */
package fm.qingting.log

import android.os.SystemClock
import android.util.Pair
import fm.qingting.common.exception.ErrorUtil
import fm.qingting.common.thread.SharedExecutors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object LogModule {
    private val logDB = LogDB()
    private val logQueue = LinkedBlockingQueue<Pair<String, String>>()
    private val consumerThread = object : Thread("LogModuleConsumer") {
        private var lastUpdateTime: Long = 0
        private val logCache = ArrayList<LogBean>()
        private val beaconCache = ArrayList<BeaconBean>()
        override fun run() {
            while (true) {
                var interrupted = false
                try {
                    // The 1-second timeout lets the loop check the flush conditions again even
                    // when no logs arrive.
                    val pair = logQueue.poll(1000, TimeUnit.MILLISECONDS)
                    // logQueue.poll will throw exception if the thread is interrupted, we'll reset its
                    // interrupted status later
                    if (pair != null) {
                        tryEncryptLog(pair)
                    }
                } catch (e: InterruptedException) {
                    interrupted = true
                }

                if (!logCache.isEmpty()) {
                    // Flushes when more than 10 logs are cached, at least 1000 ms have passed
                    // since the last flush, or an interrupt was seen; Thread.interrupted() also
                    // clears the flag. Beacons are flushed only here, together with logs.
                    if (logCache.size > 10 ||
                            SystemClock.uptimeMillis() - lastUpdateTime >= 1000 ||
                            interrupted ||
                            Thread.interrupted()) {
                        storeLogs()
                        lastUpdateTime = SystemClock.uptimeMillis()
                    }
                }
            }
        }

        private fun tryEncryptLog(pair: Pair<String, String>) {
            val type = pair.first
            val content = pair.second
            var log: LogBean? = null
            try {
                log = LogConfig.logEncryptor.invoke(type, content)
            } catch (ex: Exception) {
                ErrorUtil.throwInDebugMode(ex)
            }

            if (log != null) {
                logCache.add(log)
            }

            var beacon: BeaconBean? = null
            // Only these four types, matched ignoring case, also become beacons, and the beacon is
            // kept even when encryption failed.
            if (type.equals("playlogv6", ignoreCase = true) ||
                    type.equals("PlayExperience", ignoreCase = true) ||
                    type.equals("ad_track_v6", ignoreCase = true) ||
                    type.equals("search_v6", ignoreCase = true)) {
                beacon = BeaconBean(type, content)
            }
            if (beacon != null) {
                beaconCache.add(beacon)
            }
        }

        private fun storeLogs() {
            try {
                logDB.storeLog(logCache)
            } catch (t: Throwable) {
                ErrorUtil.throwInDebugMode(t)
            }

            // The caches are cleared even when storing failed, so a failed batch is dropped rather
            // than retried.
            logCache.clear()

            try {
                logDB.storeBeacon(beaconCache)
            } catch (t: Throwable) {
                ErrorUtil.throwInDebugMode(t)
            }

            beaconCache.clear()
            LogUploader.upload()
        }
    }

    fun init(logEncryptor: (String, String) -> LogBean, logCommitter: (LogBean) -> Boolean) {
        LogConfig.committer = logCommitter
        LogConfig.logEncryptor = logEncryptor
        consumerThread.start()
    }

    fun send(type: String, content: String) {
        logQueue.add(Pair(type, content))
    }

    fun sendAggressively(type: String, content: String) {
        SharedExecutors.COMPUTATION_EXECUTOR.execute(AggressiveSend(type, content))
    }
}
