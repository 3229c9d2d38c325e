/*
 * Hosts an inner service object loaded through SubUtils and forwards onCreate, onStartCommand and
 * onDestroy to it by method name, passing itself as the Context. In onCreate the service stops
 * itself when PayAPI is not initialised, when loading or the inner onCreate throws, or when the
 * inner onCreate does not return Boolean true. onBind returns null, so clients can start the
 * service but not bind to it.
 */
package com.unicom.channel.paysecurity;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.unicom.channel.PayAPI;

public final class TouchPayService extends Service {
    private static final String TAG = "SecurityService";
    /**
     * Inner service from loadSecurityService; null until onCreate, and while null every forwarded
     * call returns null.
     */
    private Object mLocalService;
    private SubUtils mSubUtils = new SubUtils();

    private Object callLocalMethod(String str, Class<?>[] clsArr, Object[] objArr) {
        return this.mLocalService == null ? null : this.mSubUtils.callInnerMethod(this.mLocalService, str, clsArr, objArr);
    }

    private Object loadLocalService(Context context) {
        return this.mSubUtils.callInnerMethod("loadSecurityService", new Class[0], new Object[0]);
    }

    public TouchPayService() {
        this(TAG);
    }

    public TouchPayService(String str) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(0, new Notification());
        Log.i(TAG, "service onCreate:" + getPackageName());
        if (PayAPI.getInstances().isInit()) {
            try {
                mLocalService = loadLocalService(this);
                //调用加载的内部服务的 onCreate
                Object callLocalMethod = callLocalMethod("onCreate", new Class[]{Context.class}, new Object[]{this});
                // A missing inner service, a null result or false all stop the service, and a
                // non-Boolean result throws ClassCastException, which the catch also turns into
                // stopSelf.
                if (callLocalMethod == null || !((Boolean) callLocalMethod).booleanValue()) {
                    Log.i(TAG,"stop self");
                    stopSelf();
                    return;
                }
                return;
            } catch (Throwable th) {
                stopSelf();
                return;
            }
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"Service onDestroy.");
        if (PayAPI.getInstances().isInit()) {
            try {
                // Errors from the inner onDestroy are printed and not rethrown.
                callLocalMethod("onDestroy", new Class[]{Context.class}, new Object[]{this});
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        if (PayAPI.getInstances().isInit()) {
            try {
                callLocalMethod("onStartCommand", new Class[]{Context.class, Intent.class, Integer.TYPE, Integer.TYPE}, new Object[]{this, intent, Integer.valueOf(i), Integer.valueOf(i2)});
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            stopSelf();
        }
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the
        // service until it is explicitly started again.
        return 2;
    }
}
