package com.evlerio.reader.ui.account.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.common.webservices.evlerio.AccountServiceApi;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.LoginListener;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.ServiceServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An account that already took another device's anonymous data: logging in to it again from a new
 * anonymous account shows the merge prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MergePromptTest {
    private final List<String> mResults = new ArrayList<>();
    private String mName;

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        ServiceUrls.get().setServerHost(ServiceServer.start());
        mName = "reader-" + UUID.randomUUID();
        MiAccountManager.get(DkApp.get()).signIn(mName);
        // This device's first login binds the account to its anonymous account...
        login();
        await(() -> mResults.size() == 1);
        // ...and after logout a new anonymous account hides a book of its own.
        AccountManager.get().logout(null);
        HideSession hide = new HideSession();
        hide.open();
        await(hide::getIsClosed);
        assertEquals(0, hide.result.code);
    }

    /** The sign-in stand-in outlives the test; signed in, it would log the next test's app in by itself. */
    @After
    public void tearDown() {
        MiAccountManager.get(DkApp.get()).signIn(null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void login() {
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                mResults.add("ok " + account.getAccountName());
            }

            @Override
            public void onLoginError(Account account, String message) {
                mResults.add("error " + message);
            }
        });
    }

    private Dialog awaitPrompt(String title) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void mergeTakesTheAnonymousBooksIntoTheAccount() throws Exception {
        login();
        tap(awaitPrompt("Merge into " + mName + "?"), "Merge");
        await(() -> mResults.size() == 2);
        assertEquals("ok " + mName, mResults.get(1));
        assertEquals(AccountType.XIAO_MI, AccountManager.get().getAccountType());
        assertEquals(Set.of("b1"), ServiceServer.hiddenBooks(mName));
    }

    @Test
    public void dontMergeLogsInAndLeavesTheAccountAlone() throws Exception {
        login();
        tap(awaitPrompt("Merge into " + mName + "?"), "Don't merge");
        await(() -> mResults.size() == 2);
        assertEquals("ok " + mName, mResults.get(1));
        assertEquals(AccountType.XIAO_MI, AccountManager.get().getAccountType());
        assertTrue(ServiceServer.hiddenBooks(mName).isEmpty());
    }

    @Test
    public void switchOnTheAutoLoginPromptDropsTheAccountAndLogsInAgain() throws Exception {
        // A new device (no saved accounts) with the account signed in logs in to it by itself.
        DkApp.get().getSharedPreferences("account", 0).edit().clear().commit();
        AccountManager.start(DkApp.get());
        Dialog prompt = awaitPrompt("Log in as " + mName);
        tap(prompt, "Switch account");
        assertFalse(AccountManager.get().isLoggedIn());
        // The login starts again for the account the sign-in service now holds.
        Dialog again = awaitPrompt("Log in as " + mName);
        assertTrue(again != prompt);
    }

    private static class HideSession extends WebSession {
        final AccountHandle account = new AccountHandle(AccountManager.get().getAccount());
        WebResult<Void> result;

        @Override
        protected void onSessionTry() throws Exception {
            result = new AccountServiceApi(this, account).setBooksHidden(true, new String[]{"b1"});
        }
    }
}
