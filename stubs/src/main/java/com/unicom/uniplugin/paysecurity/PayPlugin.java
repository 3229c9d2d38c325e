package com.unicom.uniplugin.paysecurity;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.unicom.channel.PayAPI;

/**
 * Stand-in for the Unicom pay plugin that the SDK loads: it takes no payment. Its payer screen
 * says so and answers the caller unpaid (RESULT_CANCELED); its service has nothing to watch.
 */
public final class PayPlugin {
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String UNPAID = "unpaid";

    /** The inner activity for an activity id, or null for an id the plugin has no screen for. */
    public Object loadLocalActivity(Activity activity, int id) {
        return id == PayAPI.ACTIVITY_PAYER ? new PayerScreen() : null;
    }

    public Object loadSecurityService() {
        return new PayService();
    }

    public static final class PayerScreen {
        public Object onCreate(Context context, Bundle state) {
            Activity activity = (Activity) context;
            TextView text = new TextView(activity);
            text.setText("Not paid: the pay service is a stand-in");
            activity.setContentView(text);
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra(EXTRA_PAY_RESULT, UNPAID));
            return null;
        }

        public Boolean onBackPressed(Context context) {
            return Boolean.FALSE;
        }
    }

    public static final class PayService {
        public Boolean onCreate(Context context) {
            return Boolean.TRUE;
        }

        public Integer onStartCommand(Context context, Intent intent, int flags, int startId) {
            return Service.START_NOT_STICKY;
        }

        public Object onDestroy(Context context) {
            return null;
        }
    }
}
