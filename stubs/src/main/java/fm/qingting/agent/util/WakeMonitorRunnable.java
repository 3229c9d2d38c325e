package fm.qingting.agent.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QingTing analytics agent's wake answer (the SDK part is not served): a monitor app
 * answered the wake, so the wake counts as sent.
 */
class WakeMonitorRunnable implements Runnable {
    final WakeMonitorReceiver receiver;
    final Intent intent;
    final Context context;

    WakeMonitorRunnable(WakeMonitorReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        WakeMonitorManager.getInstance().setState(true);
    }
}
