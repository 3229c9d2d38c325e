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

    private static synchronized void putGeneralLong(final Context context, final String key, final long value) {
        try {
            if (context != null && EcySdk.appKey != null) {
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("umeng_general_config", 0);
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putLong(key, value).apply();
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
                    channelEdit = sharedPreferences.getString("channel", null);
                }
            } catch (Throwable t) {
            }
        }
        return channelEdit;
    }

    static String getItemAt(final List<String> list, final int index) {
        String s;
        if (list == null || list.isEmpty() || index < 0 || index >= list.size()) {
            s = null;
        } else {
            s = list.get(index);
        }
        return s;
    }

    static void reportChapterStats(final long comicId, final long chapterId) {
        String encode = getDeviceId();
        try {
            encode = URLEncoder.encode(StringEncoder.encode(encode), "utf-8");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/storesdkinfo/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(comicId)).add("chapter_id", String.valueOf(chapterId)).add("device_id", encode).get(false).setCallBack(new StoreInfoCallBack());
    }

    private static synchronized String readUmengAppKey(final Context context) {
        String appKeyEdit = null;
        if (context != null) {
            try {
                final SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("umeng_common_config", 0);
                appKeyEdit = null;
                if (sharedPreferences != null) {
                    appKeyEdit = sharedPreferences.getString("appkey", null);
                }
            } catch (Throwable t) {
            }
        }
        return appKeyEdit;
    }

    public static void getComicChapterPic(final String source, final long comicId, final long chapterId, final int page, final ChapterPictureCallBack chapterPictureCallBack) {
        ensureInitialized();
        chapterPictureCallBack.page = page;
        final String key = comicId + "_" + chapterId;
        if (EcySdk.chapterImageCache.containsKey(key)) {
            final List<String> list = EcySdk.chapterImageCache.get(key);
            if (EcySdk.pendingPictureCallbacks.containsKey(key)) {
                final SparseArray<ChapterPictureCallBack> callbacks = EcySdk.pendingPictureCallbacks.get(key);
                for (int size = callbacks.size(), i = 0; i < size; ++i) {
                    final ChapterPictureCallBack callback = callbacks.valueAt(i);
                    CnZz.postCnzz(comicId, source, EcySdk.appKey);
                    callback.onSuccess(getItemAt(list, callback.page));
                }
                callbacks.clear();
            }
            CnZz.postCnzz(comicId, source, EcySdk.appKey);
            chapterPictureCallBack.onSuccess(getItemAt(list, page));
        } else {
            // Queue the callback; only one request per chapter is sent at a time
            if (EcySdk.pendingPictureCallbacks.containsKey(key)) {
                EcySdk.pendingPictureCallbacks.get(key).put(page, chapterPictureCallBack);
            } else {
                final SparseArray<ChapterPictureCallBack> callbacks = new SparseArray<ChapterPictureCallBack>();
                callbacks.put(page, chapterPictureCallBack);
                EcySdk.pendingPictureCallbacks.put(key, callbacks);
            }
            if (!EcySdk.requestsInFlight.containsKey(key)) {
                EcySdk.requestsInFlight.put(key, true);
                OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/getchapterinfo/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(comicId)).add("chapter_id", String.valueOf(chapterId)).get(false).setCallBack(new ChapterInfoCallBack(comicId, chapterId, key, source));
            }
        }
    }

    public static void getComicChapters(final String source, final long comicId, final ChapterCallBack chapterCallBack) {
        ensureInitialized();
        OkHttpUtils.getInstance().url(EcySdk.serverHost + "/api/comic_v1/getchapterlist/").add("key", EcySdk.appKey).add("comic_id", String.valueOf(comicId)).get(false).setCallBack(new ChapterListCallBack(chapterCallBack, comicId, source));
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

    public static void init(final Context context, final String appKey) {
        if (context == null) {
            throw new RuntimeException("上下文为空，初始化失败");
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new RuntimeException("appKey为空，初始化失败");
        }
        EcySdk.appContext = context.getApplicationContext();
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setSessionContinueMillis(5000L);
        CnZz.init(context);
        EcySdk.appKey = appKey;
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
