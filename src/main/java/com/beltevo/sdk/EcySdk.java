package com.beltevo.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.beltevo.sdk.callback.ChapterCallBack;
import com.beltevo.sdk.callback.ChapterPictureCallBack;
import com.beltevo.sdk.utils.CnZz;
import com.beltevo.sdk.utils.OkHttpUtils;
import com.beltevo.sdk.utils.StringEncoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcySdk
{
    public static final String       TAG                     = "EcySdk";
    static              String       appKey;
    static              String       cachedUmengAppKey;
    static              String       cachedUmengChannel;
    static              Context      appContext;
    static              String       umengAndroidKey         = "";
    static              String       cnzzSiteId              = "";
    static              Map<String, List<String>> chapterImageCache       = new HashMap<>();
    static              Map<String, SparseArray<ChapterPictureCallBack>> pendingPictureCallbacks = new HashMap<>();
    static              Map<String, Boolean> requestsInFlight        = new HashMap<>();
    private static      boolean      umengInfoLoaded;
    private static      boolean      initialized;
    private static      String       deviceId                = "";
    static              String       serverHost              = "http://sdk-server.example";

    /** Points the SDK at the comic server's base URL (scheme, host and port). */
    public static void setServerHost(final String host) {
        EcySdk.serverHost = host;
    }

    private static void loadUmengConfig(final Context context) {
        if (!umengInfoLoaded) {
            umengInfoLoaded = true;
            cachedUmengAppKey = readUmengAppKey(context);
            cachedUmengChannel = readUmengChannel(context);
        }
    }

    private static synchronized void putGeneralLong(final Context context, final String str, final long n) {
        try {
            if (context != null && EcySdk.appKey != null) {
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("umeng_general_config", 0);
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putLong(str, n).apply();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static synchronized String readUmengChannel(final Context context) {
        String channelEdit = null;
        if (context != null) {
            try {
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("umeng_common_config", 0);
                channelEdit = null;
                if (sharedPreferences != null) {
                    channelEdit = sharedPreferences.getString("channel", (String) null);
                }
            } catch (Throwable t) {
            }
        }
        return channelEdit;
    }

    static String getItemAt(final List<String> list, final int n) {
        String s;
        if (list == null || list.isEmpty() || n < 0 || n >= list.size()) {
            s = null;
        } else {
            s = list.get(n);
        }
        return s;
    }

    static void reportChapterStats(final long n, final long n2) {
        String encode = getDeviceId();
        try {
            encode = URLEncoder.encode(StringEncoder.encode(encode), "utf-8");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/storesdkinfo/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(n)).add("chapter_id", String.valueOf(n2)).add("device_id", encode).get(false).setCallBack(new StoreInfoCallBack());
    }

    private static synchronized String readUmengAppKey(final Context context) {
        String appKeyEdit = null;
        if (context != null) {
            try {
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("umeng_common_config", 0);
                appKeyEdit = null;
                if (sharedPreferences != null) {
                    appKeyEdit = sharedPreferences.getString("appkey", (String) null);
                }
            } catch (Throwable t) {
            }
        }
        return appKeyEdit;
    }

    public static void getComicChapterPic(final String s, final long n, final long n2, final int page, final ChapterPictureCallBack chapterPictureCallBack) {
        ensureInitialized();
        chapterPictureCallBack.page = page;
        final String string = n + "_" + n2;
        if (EcySdk.chapterImageCache.containsKey(string)) {
            final List<String> list = EcySdk.chapterImageCache.get(string);
            if (EcySdk.pendingPictureCallbacks.containsKey(string)) {
                final SparseArray<ChapterPictureCallBack> sparseArray = EcySdk.pendingPictureCallbacks.get(string);
                for (int size = sparseArray.size(), i = 0; i < size; ++i) {
                    final ChapterPictureCallBack chapterPictureCallBack2 = sparseArray.valueAt(i);
                    CnZz.postCnzz(n, s, EcySdk.appKey);
                    chapterPictureCallBack2.onSuccess(getItemAt(list, chapterPictureCallBack2.page));
                }
                sparseArray.clear();
            }
            CnZz.postCnzz(n, s, EcySdk.appKey);
            chapterPictureCallBack.onSuccess(getItemAt(list, page));
        } else {
            // Queue the callback; only one request per chapter is sent at a time
            if (EcySdk.pendingPictureCallbacks.containsKey(string)) {
                EcySdk.pendingPictureCallbacks.get(string).put(page, chapterPictureCallBack);
            } else {
                final SparseArray<ChapterPictureCallBack> sparseArray2 = new SparseArray<ChapterPictureCallBack>();
                sparseArray2.put(page, chapterPictureCallBack);
                EcySdk.pendingPictureCallbacks.put(string, sparseArray2);
            }
            if (!EcySdk.requestsInFlight.containsKey(string)) {
                EcySdk.requestsInFlight.put(string, true);
                OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/getchapterinfo/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(n)).add("chapter_id", String.valueOf(n2)).get(false).setCallBack(new ChapterInfoCallBack(n, n2, string, s));
            }
        }
    }

    public static void getComicChapters(final String s, final long n, final ChapterCallBack chapterCallBack) {
        ensureInitialized();
        OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/getchapterlist/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(n)).get(false).setCallBack(new ChapterListCallBack(chapterCallBack, n, s));
    }

    public static String getSiteId() {
        return EcySdk.cnzzSiteId;
    }

    private static void fetchSdkConfig() {
        OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/getconfig/").add("key", EcySdk.appKey).get(false).setCallBack(new SdkConfigCallBack());
    }

    private static void ensureInitialized() {
        if (!EcySdk.initialized) {
            if (EcySdk.appContext == null) {
                throw new RuntimeException("上下文为空，请先初始化");
            }
            if (TextUtils.isEmpty(EcySdk.appKey)) {
                throw new RuntimeException("appKey为空，请先初始化");
            }
            EcySdk.initialized = true;
            loadUmengConfig(EcySdk.appContext);
            if (TextUtils.isEmpty(EcySdk.cachedUmengAppKey)) {
                final String um = readUmengAppKey(EcySdk.appContext);
                if (!EcySdk.umengAndroidKey.equals(um)) {
                    UMConfigure.init(EcySdk.appContext, EcySdk.umengAndroidKey, EcySdk.appKey, 1, "");
                }
            } else if (!EcySdk.umengAndroidKey.equals(EcySdk.cachedUmengAppKey)) {
                MobclickAgent.onEvent(EcySdk.appContext, "EcySdk");
                final long n = System.currentTimeMillis() - 100000L;
                putGeneralLong(EcySdk.appContext, "a_end_time", n);
                UMConfigure.init(EcySdk.appContext, EcySdk.umengAndroidKey, EcySdk.appKey, 1, "");
                OkHttpUtils.getHandler().postDelayed(new DelayedInitTask(), 2000L);
            }
        }
    }

    public static void init(final Context context, final String s) {
        if (context == null) {
            throw new RuntimeException("上下文为空，初始化失败");
        }
        if (TextUtils.isEmpty(s)) {
            throw new RuntimeException("appKey为空，初始化失败");
        }
        EcySdk.appContext = context.getApplicationContext();
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setSessionContinueMillis(5000L);
        CnZz.init(context);
        EcySdk.appKey = s;
        fetchSdkConfig();
    }

    private static String getDeviceId() {
        if (TextUtils.isEmpty(EcySdk.deviceId)) {
            EcySdk.deviceId = readDeviceId();
        }
        return EcySdk.deviceId;
    }

    @SuppressLint({ "HardwareIds", "MissingPermission" })
    private static String readDeviceId() {
        final TelephonyManager telephonyManager = (TelephonyManager) EcySdk.appContext.getSystemService("phone");
        String deviceId = "";
        try {
            deviceId = telephonyManager.getDeviceId();
        } catch (Throwable t) {
        }
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = Settings.Secure.getString(EcySdk.appContext.getContentResolver(), "android_id");
            } catch (Throwable t2) {
            }
        }
        return deviceId;
    }
}
