package fm.qingting.analytics.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the QingTing analytics storage's watch receiver (the SDK part is not served): nothing
 * registers it (WatchManager only unregisters), so it does nothing.
 */
public class WatchReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
