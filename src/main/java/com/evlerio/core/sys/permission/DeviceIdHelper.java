/*
 * Returns a device identifier. When ReaderEnv.onMiui() is true, it first tries a vendor telephony
 * class through reflection. It falls back to TelephonyManager.getDeviceId when that yields
 * nothing.
 */
package com.evlerio.core.sys.permission;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderEnv;

import java.lang.reflect.Method;

public class DeviceIdHelper {
    public static String getDeviceId() throws Exception {
        String deviceId = null;
        if (ReaderEnv.get().onMiui()) {
            try {
                // Any reflection failure, such as a missing class or method, is swallowed and
                // leads to the fallback.
                Class<?> telephonyManagerExClazz = Class.forName("miui.telephony.TelephonyManagerEx");
                Method getDefaultMethod = telephonyManagerExClazz.getDeclaredMethod("getDefault");
                Method getMiuiDeviceIdMethod = telephonyManagerExClazz.getDeclaredMethod("getMiuiDeviceId");
                // getDefault is static, so invoke ignores the receiver argument.
                Object teleManagerExObj = getDefaultMethod.invoke(telephonyManagerExClazz);
                deviceId = (String) getMiuiDeviceIdMethod.invoke(teleManagerExObj);
            } catch (Throwable exception) {
                // doNothing
            }
        }

        // Both a null and an empty result fall through. Errors from the standard lookup are not
        // caught here and reach the caller.
        if (TextUtils.isEmpty(deviceId)) {
            TelephonyManager telephonyManager = (TelephonyManager) DkApp.get().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        }
        return deviceId;
    }

}
