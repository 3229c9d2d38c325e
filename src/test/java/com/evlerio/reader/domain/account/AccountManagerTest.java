package com.evlerio.reader.domain.account;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.common.webservices.evlerio.SessionConfigs;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private final List<String> mHeard = new ArrayList<>();
    private MiAccountManager mPassport;
    private String mName;

    @Before
    public void setUp() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        mPassport = MiAccountManager.get(DkApp.get());
        mName = "reader-" + UUID.randomUUID();
        mPassport.signIn(mName);
        AccountManager.get().addAccountListener(new Recorder());
    }

    /** The sign-in stand-in outlives the test; signed in, it would log the next test's app in by itself. */
    @After
    public void tearDown() {
        mPassport.signIn(null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Logs in through AccountManager and returns what the login listener heard. */
    private String login() throws InterruptedException {
        List<String> result = new ArrayList<>();
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                result.add("ok " + account.getAccountName());
            }

            @Override
            public void onLoginError(Account account, String message) {
                result.add("error " + message);
            }
        });
        await(() -> !result.isEmpty());
        return result.get(0);
    }

    @Test
    public void xiaomiLoginChecksThenLogsInAndTellsTheListeners() throws Exception {
        assertEquals(AccountType.NONE, AccountManager.get().getAccountType());
        assertEquals("ok " + mName, login());
        assertEquals(AccountType.XIAO_MI, AccountManager.get().getAccountType());
        assertEquals(mName, AccountManager.get().getAccount(PersonalAccount.class).getAccountName());
        assertEquals(List.of("top " + mName, "bottom " + mName), mHeard);
    }

    @Test
    public void aLoginTheSignInServiceRefusesReachesTheListenerWithItsMessage() throws Exception {
        mPassport.signIn(null);
        assertEquals("error No Xiaomi account is signed in", login());
        assertEquals(AccountType.NONE, AccountManager.get().getAccountType());
        assertTrue(mHeard.isEmpty());
    }

    @Test
    public void logoutGoesBackToANewAnonymousAccount() throws Exception {
        String anonymous = AccountManager.get().getAccount(AnonymousAccount.class).getAccountName();
        login();
        String token = AccountManager.get().getAccount().getAuthToken();
        List<Account> changed = new ArrayList<>();
        AccountManager.get().logout(changed::add);
        assertEquals(AccountType.ANONYMOUS, AccountManager.get().getAccountType());
        assertEquals(AccountManager.get().getAccount(), changed.get(0));
        assertNotEquals(anonymous, changed.get(0).getAccountName());
        assertEquals("logoff " + mName, mHeard.get(2));
        assertNull(MiAccountManager.verify(token));
    }

    @Test
    public void anExpiredLoginLogsInAgainOnceAndRetries() throws Exception {
        login();
        // The app's own sessions after the login (the shelf's sync and the rest) are done before the token expires.
        ThreadPoolExecutor workers = ReflectionHelpers.getStaticField(WebSession.class, "sWorkers");
        for (int quiet = 0, i = 0; quiet < 30 && i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            quiet = workers.getActiveCount() == 0 ? quiet + 1 : 0;
        }
        // A session that an earlier test's app left may have logged this app in once more meanwhile.
        mHeard.clear();
        mPassport.expireAuthTokens();
        HideSession session = new HideSession();
        session.open();
        await(session::getIsClosed);
        assertEquals(2, session.tries);
        assertEquals("ok", session.outcome);
        assertEquals(List.of("b1"), new ArrayList<>(ServiceServer.hiddenBooks(mName)));
        assertEquals(List.of("top " + mName, "bottom " + mName), mHeard);
    }

    @Test
    public void aRefusedReloginFailsTheSessionWithTheMessage() throws Exception {
        login();
        mPassport.expireAuthTokens();
        mPassport.signIn(null);
        HideSession session = new HideSession();
        session.open();
        await(session::getIsClosed);
        assertEquals(1, session.tries);
        assertEquals("failed No Xiaomi account is signed in", session.outcome);
        assertTrue(ServiceServer.hiddenBooks(mName).isEmpty());
    }

    private class Recorder implements AccountListener {
        @Override
        public void onAccountLoginedTopHalf(UserAccount account) {
            mHeard.add("top " + account.getAccountName());
        }

        @Override
        public void onAccountLoginedBottomHalf(UserAccount account) {
            mHeard.add("bottom " + account.getAccountName());
        }

        @Override
        public void onAccountLogoff(UserAccount account) {
            mHeard.add("logoff " + account.getAccountName());
        }

        @Override
        public void onAccountDetailChanged(UserAccount account) {
        }
    }

    private class HideSession extends ReloginSession {
        final AccountHandle account = new AccountHandle(AccountManager.get().getAccount());
        WebResult<Void> result;
        int tries = 0;
        String outcome;

        HideSession() {
            super(mName, SessionConfigs.DEFAULT);
        }

        @Override
        public void onReloginSessionTry() throws Exception {
            tries++;
            result = new AccountServiceApi(this, account).setBooksHidden(true, new String[]{"b1"});
        }

        @Override
        public void onReloginSessionSucceeded() {
            outcome = result.code == 0 ? "ok" : "code " + result.code;
        }

        @Override
        public void onReloginSessionFailed(String message) {
            outcome = "failed " + message;
        }

        @Override
        public boolean shouldRelogin() {
            return result.code == 1001;
        }
    }
}
