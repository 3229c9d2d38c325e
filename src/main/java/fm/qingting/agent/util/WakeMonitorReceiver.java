package fm.qingting.agent.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fm.qingting.agent.common.ThreadPool;

public class WakeMonitorReceiver extends BroadcastReceiver {

	private static final String TAG = WakeMonitorReceiver.class.getSimpleName();

	public WakeMonitorReceiver() {
	}

	/**
	 * onReceive runs on the main thread, so the work is handed to the pool and the receiver
	 * returns at once.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(TAG, "WakeMonitorReceiver");
		ThreadPool.getExecutor().execute(new WakeMonitorRunnable(this, intent, context));
	}
}
