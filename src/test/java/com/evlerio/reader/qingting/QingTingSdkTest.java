package com.evlerio.reader.qingting;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.evlerio.reader.domain.bookshelf.BookFileInfo;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import fm.qingting.log.LogConfig;
import fm.qingting.qtsdk.api.QTUserCenter;
import standin.QingTingServer;
import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QingTingSdkTest {
    private String mName;

    /** The stand-ins and the settings pointed at them, as the start runner does; then the SDK's first use. */
    public static void startQingTing() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        String qingTing = QingTingServer.start();
        QingTingSdk.setApiHost(qingTing);
        LogConfig.setCollectorHost(qingTing + "/collector");
        QingTingSdk.getInstance();
        // A device has one application per process, the SDK takes it once; this host makes one per test.
        java.lang.reflect.Field context = fm.qingting.qtsdk.QTSDK.class.getDeclaredField("appContext");
        context.setAccessible(true);
        context.set(null, DkApp.get());
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        mName = "listener-" + UUID.randomUUID();
        MiAccountManager.get(DkApp.get()).signIn(mName);
        startQingTing();
        AtomicReference<String> login = new AtomicReference<>();
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                login.set("ok");
            }

            @Override
            public void onLoginError(Account account, String message) {
                login.set(message);
            }
        });
        await(() -> login.get() != null);
        assertEquals("ok", login.get());
    }

    @After
    public void tearDown() {
        MiAccountManager.get(DkApp.get()).signIn(null);
    }

    @Test
    public void aLoginExchangesTheAccountForQingTingTokensAndALogoutLogsTheSdkOut() throws Exception {
        await(() -> ("qt_" + mName).equals(QTUserCenter.getQTUserId()));
        String stored = DkApp.get().getSharedPreferences("account", 0).getString("qingting_" + mName, null);
        assertEquals("qt_" + mName, QingTingCredentials.fromJson(stored).userId);

        AccountManager.get().logout(null);
        await(() -> QTUserCenter.getUserToken() == null);
    }

    @Test
    public void programUrlsComeForEachAudioAndAFailureRefreshesTheAccount() throws Exception {
        QingTingServer.add("channels", "{\"id\":7,\"title\":\"Seven\",\"free\":true}");
        QingTingServer.add("programs", "{\"id\":71,\"title\":\"One\",\"channel\":7}");
        await(() -> ("qt_" + mName).equals(QTUserCenter.getQTUserId()));
        String token = QTUserCenter.getUserToken().getAccessToken();

        AtomicReference<Map<String, BookFileInfo>> urls = new AtomicReference<>();
        QingTingSdk.requestProgramUrls("7", Arrays.asList("71", "72"), urls::set);
        await(() -> urls.get() != null);
        assertTrue(urls.get().get("71").url.endsWith("/audio/7/71.wav"));
        assertEquals(0, urls.get().get("71").errorCode);
        assertNull(urls.get().get("72").url);
        assertEquals(404, urls.get().get("72").errorCode);
        // the failure exchanged the account again
        await(() -> !token.equals(QTUserCenter.getUserToken().getAccessToken()));
        assertNotEquals(token, QTUserCenter.getUserToken().getAccessToken());
    }
}
