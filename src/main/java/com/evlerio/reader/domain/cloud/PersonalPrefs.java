package com.evlerio.reader.domain.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

/**
 * The personal settings and small per-user values that the personal pages, the shelf and the
 * store keep: kept in the app's "personal" preferences.
 */
public class PersonalPrefs {
    private static PersonalPrefs sInstance = null;
    private final SharedPreferences mPrefs;

    private PersonalPrefs(Context context) {
        mPrefs = context.getSharedPreferences("personal", Context.MODE_PRIVATE);
    }

    public static synchronized PersonalPrefs get() {
        if (sInstance == null) {
            sInstance = new PersonalPrefs(DkApp.get());
        }
        return sInstance;
    }

    /** Whether the handle names the account that the app acts for now. */
    public boolean isCurrentAccount(AccountHandle account) {
        return account != null && account.isSameAccount(new AccountHandle(AccountManager.get().getAccount()));
    }

    public boolean isCloudSyncEnabled() {
        return mPrefs.getBoolean("cloud_sync_enabled", true);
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

    public void setSignInRecords(boolean[] days, int today) {
        StringBuilder records = new StringBuilder();
        for (boolean day : days) {
            records.append(day ? '1' : '0');
        }
        mPrefs.edit().putString("sign_in_records", records.toString()).putInt("sign_in_day", today).apply();
    }
}
