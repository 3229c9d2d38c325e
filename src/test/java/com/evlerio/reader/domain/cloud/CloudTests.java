package com.evlerio.reader.domain.cloud;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Starts the stand-in server and logs a new account in, as the tests of the cloud area need. */
public final class CloudTests {
    private CloudTests() {
    }

    /** Points the app at the stand-in server and signs a new account in at the sign-in stand-in. */
    public static String signIn() throws Exception {
        ServiceUrls.get().setServerHost(ServiceServer.start());
        String name = "reader-" + UUID.randomUUID();
        MiAccountManager.get(DkApp.get()).signIn(name);
        return name;
    }

    /** The sign-in stand-in outlives the test; signed in, it would log the next test's app in. */
    public static void signOut() {
        MiAccountManager.get(DkApp.get()).signIn(null);
    }

    public static void login(String name) throws Exception {
        List<String> result = new ArrayList<>();
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                result.add(account.getAccountName());
            }

            @Override
            public void onLoginError(Account account, String message) {
                result.add("error " + message);
            }
        });
        await(() -> !result.isEmpty());
        assertEquals(name, result.get(0));
    }

    /** Runs the main thread until done holds, while the sessions' worker threads go on. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
