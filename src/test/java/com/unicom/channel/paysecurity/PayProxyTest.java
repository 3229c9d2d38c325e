package com.unicom.channel.paysecurity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.unicom.channel.PayAPI;
import com.unicom.uniplugin.paysecurity.PayPlugin;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In name order: the first test needs the pay SDK not yet ready. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class PayProxyTest {
    /**
     * Before the pay SDK is ready the service stops itself and the proxy screen readies the SDK,
     * then opens the plugin's payer screen; that screen and the service forward to the SDK, which
     * answers unpaid.
     */
    @Test
    public void proxiesStartAndForwardToThePaySdk() throws Exception {
        ServiceController<TouchPayService> early = Robolectric.buildService(TouchPayService.class).create();
        assertTrue(shadowOf(early.get()).isStoppedBySelf());

        Activity proxy = Robolectric.buildActivity(SecurityActivity.class, new Intent().putExtra("activity_id", 0)).create().get();
        Intent payer = null;
        // The proxy's timer thread starts the payer screen, then finishes the proxy.
        for (int i = 0; i < 2000 && (payer == null || !proxy.isFinishing()); i++) {
            Thread.sleep(10);
            if (payer == null) {
                payer = shadowOf(proxy).getNextStartedActivity();
            }
        }
        assertEquals(com.unicom.uniplugin.paysecurity.SecurityActivity.class.getName(), payer.getComponent().getClassName());
        assertEquals(PayAPI.ACTIVITY_PAYER, payer.getIntExtra("activity_id", -1));
        assertTrue(proxy.isFinishing());

        ActivityController<com.unicom.uniplugin.paysecurity.SecurityActivity> screen =
                Robolectric.buildActivity(com.unicom.uniplugin.paysecurity.SecurityActivity.class, payer).setup();
        Activity activity = screen.get();
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(PayPlugin.UNPAID, shadowOf(activity).getResultIntent().getStringExtra(PayPlugin.EXTRA_PAY_RESULT));
        assertTrue(((TextView) shadowOf(activity).getContentView()).getText().toString().startsWith("Not paid"));
        // A result for the payer screen reaches the SDK's inner activity.
        ResultRecorder inner = new ResultRecorder();
        ((SecurityActivity) activity).mLocalActivity = inner;
        Intent pick = new Intent("pick");
        activity.startActivityForResult(pick, 7);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(7, inner.requestCode);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        ServiceController<TouchPayService> service = Robolectric.buildService(TouchPayService.class).create().startCommand(0, 1);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
    }

    /** An inner activity that keeps the request code of the result it is given. */
    public static final class ResultRecorder {
        int requestCode = -1;

        public Boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            return Boolean.TRUE;
        }
    }

    /** An activity id the plugin has no screen for closes the proxy. */
    @Test
    public void unknownActivityIdCloses() {
        PayAPI.getInstances().initSDK(org.robolectric.RuntimeEnvironment.getApplication());
        Activity proxy = Robolectric.buildActivity(SecurityActivity.class, new Intent().putExtra("activity_id", 7)).create().get();
        assertTrue(proxy.isFinishing());
    }
}
