package com.evlerio.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The app's environment: its settings (private preference files), directories and device traits.
 */
public class ReaderEnv {
    /** The preference files, one per area of the app. */
    public enum PrivatePref {
        GLOBAL,
        BOOKSHELF,
        READING,
        PERSONAL
    }

    private static ReaderEnv sEnv = null;
    private final Context mContext;

    private ReaderEnv(Context context) {
        mContext = context;
    }

    public static synchronized ReaderEnv get() {
        // A new application (a restart of the app in the same process) gets its own env.
        if (sEnv == null || sEnv.mContext != DkApp.get()) {
            sEnv = new ReaderEnv(DkApp.get());
        }
        return sEnv;
    }

    /** The version of the device id that the book certificates this device gets are bound to. */
    public String getDeviceIdVersion() {
        return "1";
    }

    private SharedPreferences prefs(PrivatePref pref) {
        return mContext.getSharedPreferences("env_" + pref.name().toLowerCase(), Context.MODE_PRIVATE);
    }

    public boolean getPrefBoolean(PrivatePref pref, String key, boolean defValue) {
        return prefs(pref).getBoolean(key, defValue);
    }

    public void setPrefBoolean(PrivatePref pref, String key, boolean value) {
        prefs(pref).edit().putBoolean(key, value).apply();
    }

    public String getPrefString(PrivatePref pref, String key, String defValue) {
        return prefs(pref).getString(key, defValue);
    }

    public void setPrefString(PrivatePref pref, String key, String value) {
        prefs(pref).edit().putString(key, value).apply();
    }

    private long getPrefLong(PrivatePref pref, String key, long defValue) {
        return prefs(pref).getLong(key, defValue);
    }

    private void setPrefLong(PrivatePref pref, String key, long value) {
        prefs(pref).edit().putLong(key, value).apply();
    }

    /**
     * Writes the settings set so far to storage before returning.
     */
    public void commitPrefs() {
        for (PrivatePref pref : PrivatePref.values()) {
            prefs(pref).edit().commit();
        }
    }

    public File getPrivateCacheDirectory() {
        return mContext.getCacheDir();
    }

    public File getExternalFilesDirectory() {
        File dir = mContext.getExternalFilesDir(null);
        return dir != null ? dir : mContext.getFilesDir();
    }

    /**
     * True on a tablet: the smallest screen width is 600 dp or more.
     */
    public boolean forHd() {
        return mContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * True when the device's built-in display has a cutout.
     */
    public boolean isNotchDevice() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        return id != 0 && !TextUtils.isEmpty(system.getString(id));
    }

    /**
     * True on MIUI, which names its version in a system property.
     */
    public boolean onMiui() {
        try {
            Method getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return !TextUtils.isEmpty((String) getter.invoke(null, "ro.miui.ui.version.name"));
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean getSyncEvernoteEnabled() {
        return getPrefBoolean(PrivatePref.PERSONAL, "sync_evernote_enabled", false);
    }

    public void setSyncEvernoteEnabled(boolean enabled) {
        setPrefBoolean(PrivatePref.PERSONAL, "sync_evernote_enabled", enabled);
    }

    public boolean getIsOnlyWifiSyncEvernote() {
        return getPrefBoolean(PrivatePref.PERSONAL, "only_wifi_sync_evernote", true);
    }

    public void setIsOnlyWifiSyncEvernote(boolean onlyWifi) {
        setPrefBoolean(PrivatePref.PERSONAL, "only_wifi_sync_evernote", onlyWifi);
    }

    public void setShowChapterDiscountHint(boolean show) {
        setPrefBoolean(PrivatePref.BOOKSHELF, "show_chapter_discount_hint", show);
    }

    public long getLastShowLoginDialogInAnonymousTime() {
        return getPrefLong(PrivatePref.GLOBAL, "last_show_login_dialog_in_anonymous_time", 0);
    }

    public void setLastShowLoginDialogInAnonymousTime(long time) {
        setPrefLong(PrivatePref.GLOBAL, "last_show_login_dialog_in_anonymous_time", time);
    }

    public void setAdvancedActionTime(long time) {
        setPrefLong(PrivatePref.GLOBAL, "advanced_action_time", time);
    }

    public int getBookOpenTimes() {
        return prefs(PrivatePref.READING).getInt("book_open_times", 0);
    }

    public boolean getReceivePushes() {
        return getPrefBoolean(PrivatePref.PERSONAL, "receive_pushes", true);
    }

    public void setReceivePushes(boolean receive) {
        setPrefBoolean(PrivatePref.PERSONAL, "receive_pushes", receive);
    }

    public boolean getUpdatePushStatus() {
        return getPrefBoolean(PrivatePref.PERSONAL, "update_push_status", false);
    }

    public void setUpdatePushStatus(boolean updated) {
        setPrefBoolean(PrivatePref.PERSONAL, "update_push_status", updated);
    }

    /** How the shelf shows a book: with a subtitle line under its title, or the title alone. */
    public enum BookshelfItemStyle {
        DETAILED, SIMPLE
    }

    public interface OnBookshelfItemStyleChangedListener {
        void onBookshelfItemStyleChanged(BookshelfItemStyle style);
    }

    private final java.util.concurrent.CopyOnWriteArrayList<OnBookshelfItemStyleChangedListener> mStyleListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public boolean getShowChapterDiscountHint() {
        return getPrefBoolean(PrivatePref.BOOKSHELF, "show_chapter_discount_hint", true);
    }

    public BookshelfItemStyle getBookshelfItemStyle() {
        return BookshelfItemStyle.valueOf(getPrefString(PrivatePref.BOOKSHELF, "item_style", BookshelfItemStyle.DETAILED.name()));
    }

    public void setBookshelfItemStyle(BookshelfItemStyle style) {
        prefs(PrivatePref.BOOKSHELF).edit().putString("item_style", style.name()).apply();
        for (OnBookshelfItemStyleChangedListener listener : mStyleListeners) {
            listener.onBookshelfItemStyleChanged(style);
        }
    }

    public void addOnBookshelfItemStyleChangedListener(OnBookshelfItemStyleChangedListener listener) {
        mStyleListeners.addIfAbsent(listener);
    }

    /** Counts a book opened (the guide tips wait for a reader who opened a few). */
    public void addBookOpenTimes() {
        prefs(PrivatePref.READING).edit().putInt("book_open_times", getBookOpenTimes() + 1).apply();
    }
}
