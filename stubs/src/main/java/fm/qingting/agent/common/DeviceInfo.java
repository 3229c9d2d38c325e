package fm.qingting.agent.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import fm.qingting.agent.HmtAgent;
import fm.qingting.analytics.storage.Md5Util;

import java.util.UUID;

/**
 * Stand-in for the QingTing analytics agent's device facts (the SDK part is not served), read from the
 * device, and the channel the agent was given; never null, for the agent's parameter map. A raw value
 * is as read, the plain one its MD5; the open UDID is a random id kept in the app's preferences; ids
 * the app may not read are "".
 */
public final class DeviceInfo {
    private static final DeviceInfo sInstance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return sInstance;
    }

    private static String hash(String raw) {
        return raw.isEmpty() ? "" : Md5Util.md5(raw);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    public String getDeviceId(Context context) {
        return hash(getRawAndroidId(context) + getRawImei(context));
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public String getAppVersion(Context context) {
        return text(packageInfo(context).versionName);
    }

    public String getAppCode(Context context) {
        return String.valueOf(packageInfo(context).versionCode);
    }

    public String getAppName(Context context) {
        return text(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getChannelId(Context context) {
        return text(HmtAgent.getChannel());
    }

    public synchronized String getRawOpenUdid(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("fm.qingting.agent", Context.MODE_PRIVATE);
        String udid = prefs.getString("open_udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString("open_udid", udid).apply();
        }
        return udid;
    }

    public String getOpenUdid(Context context) {
        return hash(getRawOpenUdid(context));
    }

    public String getOs() {
        return "Android";
    }

    public String getOsVersion(Context context) {
        return text(Build.VERSION.RELEASE);
    }

    /** The IMEI needs a permission the app does not hold: "". */
    public String getRawImei(Context context) {
        return "";
    }

    public String getImei(Context context) {
        return hash(getRawImei(context));
    }

    public String getRawAndroidId(Context context) {
        return text(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getAndroidId(Context context) {
        return hash(getRawAndroidId(context));
    }

    /** The advertising id needs Google Play services, which the app does not use: "". */
    public String getAaid(Context context) {
        return "";
    }

    public String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    public String getMccMnc(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : text(telephony.getSimOperator());
    }

    public String getUserAgent(Context context) {
        try {
            return text(WebSettings.getDefaultUserAgent(context));
        } catch (RuntimeException e) {
            return text(System.getProperty("http.agent"));
        }
    }

    public String getDeviceName() {
        return text(Build.DEVICE);
    }

    public String getModel() {
        return text(Build.MODEL);
    }

    public String getManufacturer() {
        return text(Build.MANUFACTURER);
    }

    public String getProducer() {
        return text(Build.PRODUCT);
    }
}
