/*
 * Sets up the SDK's logging module and its analytics agent from one call. A single key feeds both
 * the log encryptor and the committer. The device id is passed as a lambda, so it is read when the
 * committer needs it. Analytics setup runs last, and anything it throws is swallowed.
 */
package fm.qingting.qtsdk

import android.app.Application
import android.content.Context
import fm.qingting.agent.HmtAgent
import fm.qingting.log.DefaultFunctions
import fm.qingting.log.LogModule

object QtSdkInitializer {
    fun init(context: Context) {
        val key = "LOG_KEY_16_BYTES".toByteArray()
        // Appends the platform's http.agent system property to a fixed prefix.
        val agent = "Android-ExampleRadio QT-ANDROID-OPENSDK/special-0.1.4.13 fm.qingting.qtsdk " + System.getProperty("http.agent")
        LogModule.init(
            DefaultFunctions.getDefaultLogEncrytor(key),
            DefaultFunctions.getDefaultCommitter(key, { QTSDK.getDeviceId() }, agent)
        )
        // This cast sits outside the try block, so a non-Application context throws here.
        val application = context.applicationContext as Application
        // Logging is already initialized at this point, so an analytics failure leaves it working.
        try {
            initAnalytics(application)
        } catch (e: Throwable) {
            // 统计初始化的异常被忽略
        }
    }

    private fun initAnalytics(application: Application) {
        HmtAgent.setTrackingId(application, "UA-000000-0")
        HmtAgent.setChannel(application, "qt_android_opensdk_ex")
        HmtAgent.enableActivityTracking(application)
        application.registerActivityLifecycleCallbacks(ActivityTracker())
    }
}
