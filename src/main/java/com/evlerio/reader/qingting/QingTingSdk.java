/*
 * Process-wide entry point to the QingTing SDK. init registers the singleton and an account
 * listener, and getInstance then makes sure the SDK has been set up on a dedicated queue before
 * returning. Public operations (account refresh, logout, program URLs) are wrapped as Actions and
 * dispatched to a background thread, where ActionDispatchTask obtains the initialized instance and
 * runs the action. Login trades the device ID for credentials from the reader's backend, stores
 * them on the account and passes them to the SDK's third-party login.
 */
package com.evlerio.reader.qingting;

import android.content.Context;

import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.sys.AsyncValue;
import com.evlerio.core.sys.BackgroundTasks;
import com.evlerio.core.sys.ResultCallback;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.StoreConfig;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.UserAccount;
import com.evlerio.reader.domain.bookshelf.BookFileInfo;

import fm.qingting.qtsdk.QTSDK;

import java.util.List;
import java.util.Map;

public class QingTingSdk implements ManagedSingleton {

    private static final SingletonHolder<QingTingSdk> instanceHolder;
    /**
     * Set by InitTask after initSdk returns, so later InitTask runs skip setup.
     */
    static boolean initialized = false;
    /**
     * Completed by InitTask; getInstance waits on it.
     */
    static final AsyncValue<Boolean> initDone;
    /**
     * Read only in initSdk, so it must be set before the first getInstance call to take effect.
     */
    private static volatile String sApiHost = null;

    static {
        instanceHolder = new SingletonHolder<QingTingSdk>();
        initialized = false;
        initDone = new AsyncValue<Boolean>();
    }

    final private Context context;
    final AccountManager accountManager;

    private QingTingSdk(Context context, AccountManager accountManager) {
        super();
        this.context = context;
        this.accountManager = accountManager;
    }

    /**
     * Must run before getInstance, which reads the instance from instanceHolder.
     */
    public static void init(Context context, AccountManager accountManager) {
        instanceHolder.set(new QingTingSdk(context, accountManager));
        accountManager.addAccountListener(new QingTingAccountListener());
    }

    /** Points the SDK at another QingTing open API ("http://host:port"); null keeps QingTing's own. */
    public static void setApiHost(String host) {
        sApiHost = host;
    }

    public static QingTingSdk getInstance() {
        QingTingSdk manager = instanceHolder.get();
        // Initializes the SDK once on a named queue and waits until that is done.
        BackgroundTasks.runInQueue(new InitTask(manager), QingTingSdk.class.getName());
        initDone.get();
        return manager;
    }

    public String getDeviceId() {
        return QTSDK.getDeviceId();
    }

    public static void refreshAccount() {
        dispatch(new QueryAccountAction());
    }

    final void queryAccount() {
        // Queries only when a user is logged in; otherwise nothing happens and no login follows.
        if (accountManager.isLoggedIn()) {
            accountManager.queryAccount(new AccountQueryCallback(this));
        }
    }

    final void initSdk() {
        // Host choice: an explicit override wins, then a server type of 3 selects the staging
        // host, otherwise the default host is used.
        if (sApiHost != null)
            QTSDK.setHost(sApiHost);
        else if (ServiceUrls.get().getServerType() == 3)
            QTSDK.setHost("https://open.staging.qingting.fm");
        else
            QTSDK.setHost("https://xiaomi.open.qingting.fm");
        QTSDK.init(context, "QTSDK_CLIENT_ID_PLACEHOLDER", "QTSDK_CLIENT_SECRET_PLACEHOLDER");
        QTSDK.Debug = false;
        QTSDK.setAuthRedirectUrl("http://qttest.qingting.fm");
        // Logs in right away when a non-empty account is already current, so the SDK starts out
        // with credentials.
        UserAccount account = accountManager.getCurrentAccount();
        if (account != null && !account.isEmpty()) {
            loginWithAccount(accountManager.getCurrentAccount());
        }
    }

    void loginWithAccount(UserAccount account) {
        try {
            // The exchange runs synchronously on the calling thread, which for each shown caller
            // is the init queue or a background task.
            ExchangeSession session = new ExchangeSession(new PlaceholderSession(), account);
            WebResult<QingTingCredentials> result = session.exchange(getDeviceId());
            // Credentials are stored and passed to the SDK only when a result is present, its code
            // is 0 and credentials were parsed; any other outcome, or any exception, leaves the
            // account and the SDK unchanged.
            if (result != null) {
                if (result.code == 0) {
                    if (result.value != null) {
                        account.setQingTingCredentials(result.value);

                        QTSDK.thirdPartLogin(result.value.toUserToken(), new AuthCallback(this));
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public static void logout() {
        dispatch(new LogoutAction());
    }

    final void clearSdk() {
        QTSDK.clear();
    }

    public static void requestProgramUrls(String albumId, List<String> audioIds, ResultCallback<Map<String, BookFileInfo>> callback) {
        dispatch(new RequestProgramsAction(albumId, audioIds, callback));
    }

    final void fetchProgramUrls(String albumId, List<String> audioIds, ResultCallback<Map<String, BookFileInfo>> callback) {
        ProgramUrlSession session = new ProgramUrlSession(this, StoreConfig.DEFAULT, audioIds, albumId, callback);
        session.open();
    }

    /**
     * Runs on BackgroundTasks so that the wait inside getInstance happens off the caller's thread.
     */
    private static void dispatch(Action action) {
        BackgroundTasks.run(new ActionDispatchTask(action));
    }

}
