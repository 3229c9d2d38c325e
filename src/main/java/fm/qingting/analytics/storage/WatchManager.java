/*
 * Holds a receiver, its context and a listener. stop logs the call and unregisters the receiver
 * from that context whenever a receiver is set.
 */
package fm.qingting.analytics.storage;

import android.content.Context;

import fm.qingting.agent.util.Logger;

public class WatchManager {

    static final String TAG = WatchManager.class.getSimpleName();
    private WatchReceiver receiver;
    private Context context;
    WatchListener listener;

    public void stop() {
        Logger.log(TAG, "stopWatch");
        if(receiver != null){
            context.unregisterReceiver(receiver);
        }
    }

}
