package com.evlerio.reader.ui.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.widget.TextView;

import com.evernote.EvernoteSignIn;
import com.evlerio.core.app.ManagedContext;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.DkMainActivity;
import com.evlerio.reader.R;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.PageStack;
import com.evlerio.reader.ui.personal.PersonalHalfPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountPageTest {
    private DkMainActivity mActivity;
    private AccountPage mPage;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(DkMainActivity.class).setup().get();
        mPage = new AccountPage(ManagedContext.from(mActivity));
        ManagedContext.from(mActivity).queryFeature(ReaderFeature.class).pushPage(mPage);
    }

    @After
    public void tearDown() {
        EvernoteSignIn.signIn(null);
    }

    private String text(int id) {
        return ((TextView) mPage.findViewById(id)).getText().toString();
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void switchesAreKeptAndThePersonalHalfPageOpens() throws Exception {
        assertEquals("Sync notes to Evernote: Off", text(R.id.account__account_view__evernote_sync));
        assertFalse(mPage.findViewById(R.id.account__account_view__wifi_only_sync).isEnabled());

        // Turning Evernote sync on signs in to Evernote first.
        EvernoteSignIn.signIn("writer");
        mPage.findViewById(R.id.account__account_view__evernote_sync).performClick();
        await(ReaderEnv.get()::getSyncEvernoteEnabled);
        assertEquals("Sync notes to Evernote: On", text(R.id.account__account_view__evernote_sync));
        assertTrue(mPage.findViewById(R.id.account__account_view__wifi_only_sync).isEnabled());

        boolean wifiOnly = ReaderEnv.get().getIsOnlyWifiSyncEvernote();
        mPage.findViewById(R.id.account__account_view__wifi_only_sync).performClick();
        assertEquals(!wifiOnly, ReaderEnv.get().getIsOnlyWifiSyncEvernote());
        assertEquals("Sync on Wi-Fi only: " + (wifiOnly ? "Off" : "On"), text(R.id.account__account_view__wifi_only_sync));

        mPage.findViewById(R.id.account__account_view__evernote_sync).performClick();
        assertFalse(ReaderEnv.get().getSyncEvernoteEnabled());

        mPage.findViewById(R.id.account__account_view__personal).performClick();
        assertTrue(ManagedContext.from(mActivity).queryFeature(PageStack.class).getTopPage() instanceof PersonalHalfPage);
    }

    @Test
    public void evernoteSyncStaysOffWhenTheSignInFails() throws Exception {
        mPage.findViewById(R.id.account__account_view__evernote_sync).performClick();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse(ReaderEnv.get().getSyncEvernoteEnabled());
        assertEquals("Sync notes to Evernote: Off", text(R.id.account__account_view__evernote_sync));
    }

    @Test
    public void systemAccountTokenReachesTheAccountActivity() {
        Account account = new Account("reader@example.com", AccountActivity.XIAOMI_ACCOUNT_TYPE);
        shadowOf(AccountManager.get(DkApp.get())).addAccount(account);
        AccountManager.get(DkApp.get()).setAuthToken(account, AccountActivity.AUTH_TOKEN_TYPE, "token-1");
        mPage.findViewById(R.id.account__account_view__system_account).performClick();
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("token-1", activity.mAuthToken);
        assertEquals("Xiaomi account: reader@example.com", statusText(activity));
    }

    private static String statusText(AccountActivity activity) {
        return ((TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void systemAccountFailureShowsItsMessage() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("The account could not be reached", statusText(activity));
    }
}
