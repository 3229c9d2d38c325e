package com.evlerio.reader.domain.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * The personal settings and small per-user values that the personal pages, the shelf and the
 * store keep: kept in the app's "personal" preferences.
 */
public class PersonalPrefs {
    public enum UserGender {
        MALE, FEMALE, UNSPECIFIED
    }

    private static PersonalPrefs sInstance = null;
    private final SharedPreferences mPrefs;

    private PersonalPrefs(Context context) {
        mPrefs = context.getSharedPreferences("personal", Context.MODE_PRIVATE);
    }

    public static void start(Context context) {
        sInstance = new PersonalPrefs(context);
    }

    public static PersonalPrefs get() {
        return sInstance;
    }

    public SharedPreferences getPreferences() {
        return mPrefs;
    }

    /** Whether the handle names the account that the app acts for now. */
    public boolean isCurrentAccount(AccountHandle account) {
        return account != null && account.isSameAccount(new AccountHandle(AccountManager.get().getAccount()));
    }

    public int getFavCount() {
        return mPrefs.getInt("fav_count", 0);
    }

    public void setFavCount(int count) {
        mPrefs.edit().putInt("fav_count", count).apply();
    }

    public boolean isReadingSyncOn() {
        return mPrefs.getBoolean("reading_sync_on", true);
    }

    public boolean isReadingSyncEnabled() {
        return isReadingSyncOn();
    }

    public void setReadingSyncOn(boolean on) {
        mPrefs.edit().putBoolean("reading_sync_on", on).apply();
    }

    public boolean isCloudSyncEnabled() {
        return mPrefs.getBoolean("cloud_sync_enabled", true);
    }

    public boolean isAutoSyncEnabled() {
        return mPrefs.getBoolean("auto_sync_enabled", false);
    }

    public void setAutoSyncEnabled(boolean enabled) {
        mPrefs.edit().putBoolean("auto_sync_enabled", enabled).apply();
    }

    /** The reading tendency the user chose (a UserGender's ordinal); done tells that the choice was made. */
    public void setUserGender(int gender, boolean done) {
        mPrefs.edit().putInt("user_gender", gender).putBoolean("user_tendency_done", done).apply();
    }

    public void setUserChannels(String channels) {
        mPrefs.edit().putString("user_channels", channels).apply();
    }

    /** The user's kind for statistics: the chosen tendency's name. */
    public String getUserType() {
        return UserGender.values()[mPrefs.getInt("user_gender", UserGender.UNSPECIFIED.ordinal())].name().toLowerCase();
    }

    public boolean isResignNotified() {
        return mPrefs.getBoolean("resign_notified", false);
    }

    public void setResignNotified(boolean notified) {
        mPrefs.edit().putBoolean("resign_notified", notified).apply();
    }

    public void setResignPending(boolean pending) {
        mPrefs.edit().putBoolean("resign_pending", pending).apply();
    }

    public boolean hasPurchasedUpdate() {
        return mPrefs.getBoolean("has_purchased_update", false);
    }

    public void setHasPurchasedUpdate(boolean updated) {
        mPrefs.edit().putBoolean("has_purchased_update", updated).apply();
    }

    public boolean isBookshelfMenuOpened() {
        return mPrefs.getBoolean("bookshelf_menu_opened", false);
    }

    public void setBookshelfMenuOpened(boolean opened) {
        mPrefs.edit().putBoolean("bookshelf_menu_opened", opened).apply();
    }

    public boolean isCouponGuideShown() {
        return mPrefs.getBoolean("coupon_guide_shown", false);
    }

    public void setCouponGuideShown(boolean shown) {
        mPrefs.edit().putBoolean("coupon_guide_shown", shown).apply();
    }

    public boolean isBannerShown() {
        return mPrefs.getBoolean("banner_shown", false);
    }

    /** Whether the sign-in week's big reward may still be drawn. */
    public boolean canDrawLottery() {
        return mPrefs.getBoolean("lottery", false);
    }

    public void setLottery(boolean lottery) {
        mPrefs.edit().putBoolean("lottery", lottery).apply();
    }

    /** The sign-in week: for each of its seven days, whether the user signed in. */
    public boolean[] getSignInRecords() {
        String records = mPrefs.getString("sign_in_records", "0000000");
        boolean[] days = new boolean[7];
        for (int i = 0; i < days.length && i < records.length(); i++) {
            days[i] = records.charAt(i) == '1';
        }
        return days;
    }

    /** Today's day of the sign-in week, 1 to 7. */
    public int getSignInDay() {
        return mPrefs.getInt("sign_in_day", 1);
    }

    /** A flag that a store page sets, by its number. */
    public void setFlag(int key, boolean value) {
        mPrefs.edit().putBoolean("flag_" + key, value).apply();
    }

    /** Keeps the sign-in week that the service answered: each day's flag and today's day (1 to 7). */
    public void setSignInRecords(boolean[] days, int today) {
        StringBuilder records = new StringBuilder();
        for (boolean day : days) {
            records.append(day ? '1' : '0');
        }
        mPrefs.edit().putString("sign_in_records", records.toString()).putInt("sign_in_day", today).apply();
    }

    /** The reading channels the user chose, a JSON object of channel numbers ("" for none). */
    public String getUserChannels() {
        return mPrefs.getString("user_channels", "");
    }

    /** Whether the user made (or declined) the reading tendency choice. */
    public boolean isUserTendencyDone() {
        return mPrefs.getBoolean("user_tendency_done", false);
    }
}
