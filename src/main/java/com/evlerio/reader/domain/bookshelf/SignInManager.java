package com.evlerio.reader.domain.bookshelf;

import android.content.SharedPreferences;

import com.evlerio.core.diagnostic.DiagnosticLogger;
import com.evlerio.core.diagnostic.LogLevel;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.DkSignInInfo;
import com.evlerio.reader.common.webservices.evlerio.SignInApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.cloud.PersonalPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The daily sign-in of the account: signs in for today, or keeps the record a store page signed,
 * in the account's preferences (the week's signed days and today's place in it).
 */
public class SignInManager {
    private static final SignInManager sInstance = new SignInManager();

    private SignInManager() {
    }

    public static SignInManager get() {
        return sInstance;
    }

    /** Keeps the record a page signed; without one, signs in at the service for today. */
    public void signIn(DkSignInInfo info) {
        if (info != null) {
            keepRecord(info);
            return;
        }
        new SignInSession(this).open();
    }

    public void keepRecord(DkSignInInfo info) {
        StringBuilder days = new StringBuilder();
        for (boolean signed : info.mSignStatus) {
            days.append(signed ? '1' : '0');
        }
        PersonalPrefs.get().getPreferences().edit().putString("sign_in_records", days.toString())
                .putInt("sign_in_day", info.mToday).apply();
        PersonalPrefs.get().setLottery(info.mLottery);
    }

    public void clearSignInState() {
        SharedPreferences.Editor editor = PersonalPrefs.get().getPreferences().edit();
        editor.remove("sign_in_records").remove("sign_in_day").apply();
    }

    /** {"sign_status": [true, false, ...], "today": 1..7, "lottery", "reward": [...]}; kind 0 a sign-in, 1 a re-sign. */
    public static DkSignInInfo parseSignInInfo(String json, int kind) {
        try {
            JSONObject record = new JSONObject(json);
            DkSignInInfo info = new DkSignInInfo();
            JSONArray days = record.getJSONArray("sign_status");
            info.mSignStatus = new boolean[days.length()];
            for (int i = 0; i < days.length(); i++) {
                info.mSignStatus[i] = days.getBoolean(i);
            }
            info.mToday = record.optInt("today", 1);
            info.mLottery = record.optBoolean("lottery");
            JSONArray rewards = record.optJSONArray("reward");
            for (int i = 0; rewards != null && i < rewards.length(); i++) {
                info.mReward.add(rewards.getString(i));
            }
            return info;
        } catch (Exception e) {
            DiagnosticLogger.get().log(LogLevel.ERROR, "signin", "a page's record (kind " + kind + ") is not valid", e);
            return null;
        }
    }

    static class SignInSession extends WebSession {
        final SignInManager manager;
        WebResult<DkSignInInfo> result = new WebResult<>();

        SignInSession(SignInManager manager) {
            this.manager = manager;
        }

        @Override
        protected void onSessionTry() throws Exception {
            result = new SignInApi(this, new AccountHandle(AccountManager.get().getAccount())).signIn();
        }

        @Override
        protected void onSessionSucceeded() {
            if (result.code == 0) {
                manager.keepRecord(result.value);
            }
        }
    }
}
