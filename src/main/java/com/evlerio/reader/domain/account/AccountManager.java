package com.evlerio.reader.domain.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.evlerio.reader.ui.account.login.AnonymousLoginFlow;
import com.evlerio.reader.ui.account.login.XiaomiLoginFlow;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the app's accounts: the device's anonymous account and the Xiaomi account that logged in.
 * The Xiaomi account comes from the sign-in service (MiAccountManager); a login flow checks it
 * with the app's account service, asks about merging when the service finds a conflict, then logs
 * in. Listeners hear each login and logout. DkApp starts it; a Xiaomi account signed in on the
 * device then logs in by itself (the Xiaomi flow, whose merge prompt is the auto-login one).
 */
public class AccountManager {
    private static AccountManager sInstance = null;
    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final CopyOnWriteArrayList<AccountListener> mListeners = new CopyOnWriteArrayList<>();
    private AnonymousAccount mAnonymous;
    private MiAccount mMiAccount;
    private MiGuestAccount mGuest = null;
    private MergeConflict mMergeConflict = null;

    private AccountManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        String anonymousId = mPrefs.getString("anonymous_id", null);
        if (anonymousId == null) {
            anonymousId = UUID.randomUUID().toString();
            mPrefs.edit().putString("anonymous_id", anonymousId).apply();
        }
        mAnonymous = new AnonymousAccount(anonymousId);
        String name = mPrefs.getString("mi_name", null);
        mMiAccount = name == null ? null : new MiAccount(name, mPrefs.getString("mi_token", null));
        String guest = mPrefs.getString("guest_name", null);
        mGuest = guest == null ? null : new MiGuestAccount(guest, mPrefs.getString("guest_token", null));
    }

    public static void start(Context context) {
        AccountManager manager = new AccountManager(context.getApplicationContext());
        sInstance = manager;
        // A Xiaomi account that is signed in on the device logs in by itself while the app holds none.
        if (manager.getAccountType() == AccountType.NONE && MiAccountManager.get(context).getAccountName() != null) {
            new Handler(Looper.getMainLooper()).post(new AutoLoginTask(manager));
        }
    }

    public static AccountManager get() {
        return sInstance;
    }

    /** The account the app acts for: the logged-in Xiaomi account, else the anonymous one. */
    public Account getAccount() {
        return getCurrentAccount();
    }

    public UserAccount getCurrentAccount() {
        return mMiAccount != null ? mMiAccount : mGuest != null ? mGuest : mAnonymous;
    }

    public <T extends Account> T getAccount(Class<T> type) {
        if (type.isInstance(getAccount())) {
            return type.cast(getAccount());
        }
        return type.isInstance(mAnonymous) ? type.cast(mAnonymous) : null;
    }

    public boolean hasAccount(Class<? extends Account> type) {
        return getAccount(type) != null;
    }

    public boolean isLoggedIn() {
        return mMiAccount != null;
    }

    /** NONE until a Xiaomi account logged in or the user logged out to the anonymous account. */
    public AccountType getAccountType() {
        if (mMiAccount != null) {
            return AccountType.XIAO_MI;
        }
        if (mGuest != null) {
            return AccountType.XIAOMI_GUEST;
        }
        return mPrefs.getBoolean("anonymous", false) ? AccountType.ANONYMOUS : AccountType.NONE;
    }

    public void addAccountListener(AccountListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeAccountListener(AccountListener listener) {
        mListeners.remove(listener);
    }

    public MergeConflict getMergeConflict() {
        return mMergeConflict;
    }

    public void setMergeConflict(MergeConflict conflict) {
        mMergeConflict = conflict;
    }

    /** Answers at once with a held account of the type, else logs in and answers with the result. */
    public void queryAccount(Class<? extends Account> type, AccountQueryListener listener) {
        Account account = getAccount(type);
        if (account != null) {
            listener.onQueryAccountOk(account);
        } else if (type == MiGuestAccount.class) {
            loginGuest(new QueryLoginListener(listener));
        } else {
            login(new QueryLoginListener(listener));
        }
    }

    public void queryAccount(AccountQueryListener listener) {
        queryAccount(MiAccount.class, listener);
    }

    /**
     * Logs in the account that the sign-in service holds. The anonymous account goes through the
     * anonymous flow, which offers to merge its data; otherwise the Xiaomi flow runs. A refusal
     * from the sign-in service reaches the listener with its message.
     */
    public void login(LoginListener listener) {
        MiAccountManager passport = MiAccountManager.get(mContext);
        MiAccount account;
        try {
            String token = passport.getAuthToken();
            account = new MiAccount(passport.getAccountName(), token);
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoginError(getAccount(), e.getMessage());
            }
            return;
        }
        LoginResultListener result = new LoginResultListener(this, listener);
        if (getAccountType() == AccountType.ANONYMOUS) {
            new AnonymousLoginFlow(mContext, account, result).start();
        } else {
            new XiaomiLoginFlow(mContext, account, result).start();
        }
    }

    /**
     * Goes back to a new anonymous account (the old one's data went to the Xiaomi account when
     * it logged in) and tells the listeners.
     */
    public void logout(AccountChangeListener listener) {
        MiAccount old = mMiAccount;
        if (old != null) {
            old.invalidate();
        }
        UserAccount oldGuest = mGuest;
        mMiAccount = null;
        mGuest = null;
        mAnonymous = new AnonymousAccount(UUID.randomUUID().toString());
        mPrefs.edit().remove("mi_name").remove("mi_token").remove("guest_name").remove("guest_token").putBoolean("anonymous", true)
                .putString("anonymous_id", mAnonymous.getAccountName()).apply();
        UserAccount gone = old != null ? old : oldGuest;
        if (gone != null) {
            for (AccountListener each : mListeners) {
                each.onAccountLogoff(gone);
            }
        }
        if (listener != null) {
            listener.onAccountChanged(mAnonymous);
        }
    }

    void onLoggedIn(MiAccount account) {
        mMiAccount = account;
        mMergeConflict = null;
        mPrefs.edit().putString("mi_name", account.getAccountName()).putString("mi_token", account.getAuthToken()).apply();
        for (AccountListener each : mListeners) {
            each.onAccountLoginedTopHalf(account);
        }
        for (AccountListener each : mListeners) {
            each.onAccountLoginedBottomHalf(account);
        }
    }

    /** The user whose face and name the pages show: the current account. */
    public UserAccount getCurrentUser() {
        return getCurrentAccount();
    }

    /**
     * Logs in the device's guest account that the sign-in service keeps (no user signs in for it);
     * the listeners hear it as a login. A Xiaomi account that logs in later goes before it.
     */
    public void loginGuest(LoginListener listener) {
        MiAccountManager passport = MiAccountManager.get(mContext);
        mGuest = new MiGuestAccount(passport.getGuestAccountName(), passport.getGuestAuthToken());
        mPrefs.edit().putString("guest_name", mGuest.getAccountName()).putString("guest_token", mGuest.getAuthToken()).apply();
        for (AccountListener each : mListeners) {
            each.onAccountLoginedTopHalf(mGuest);
        }
        for (AccountListener each : mListeners) {
            each.onAccountLoginedBottomHalf(mGuest);
        }
        if (listener != null) {
            listener.onLoginOk(mGuest);
        }
    }
}
