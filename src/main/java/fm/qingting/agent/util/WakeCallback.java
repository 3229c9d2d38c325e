package fm.qingting.agent.util;

import android.content.Context;
import android.content.pm.ResolveInfo;

import fm.qingting.agent.HmtAgent;
import fm.qingting.analytics.storage.JsonParams;

import java.util.List;

import org.json.JSONObject;

class WakeCallback implements Callback {
	final WakeManager helper;
	final Context context;

	WakeCallback(WakeManager helper, Context context) {
		this.helper = helper;
		this.context = context;
	}

	/**
	 * Holds the WakeManager.class lock through the 10-second wait, so every other callback waits
	 * too. Always returns true.
	 */
	@Override
	public boolean test(JSONObject response) {
		synchronized (WakeManager.class) {
			boolean sent = false;
			WakeMonitorManager.getInstance().setState(false);
			WakeMonitorManager.getInstance().generateSessionId();
			WakeMonitorManager.getInstance().registerWakeReceiver(context);
			try {
				WakeMonitorManager.getInstance().startMonitor(context, helper.params.get("_ua"));
			} catch (RuntimeException e) {
				WakeMonitorManager.getInstance().unregisterWakeReceiver(context);
				throw e;
			}

			try {
				// Leaves time for the monitor to answer before the receiver is unregistered and
				// the state is read.
				Thread.sleep(10 * 1000);
			} catch (InterruptedException e) {
				Logger.log(WakeManager.TAG, "Collected:" + e.getMessage());
			}
			WakeMonitorManager.getInstance().unregisterWakeReceiver(context);

			sent = WakeMonitorManager.getInstance().getState();

			if (!sent) {
				List<ResolveInfo> infos = WakeMonitorManager.getInstance().searchMonitor(context);
				String code;
				JsonParams huaweimessage = new JsonParams();
				// Code "004" means monitors were found but none answered. "005" means none were
				// found.
				if (infos.size() > 0) {
					code = "004";
				} else {
					code = "005";
				}
				huaweimessage.put("hmt_code", code);
				huaweimessage.put("wake_id", WakeMonitorManager.getInstance().getSessionId());
				huaweimessage.putArray("hmt_pkg", helper.getPackageNames(infos));
				HmtAgent.onEvent(context, "wake_idmapping", huaweimessage);

				sent = true;

			}
			return sent;
		}
	}
}
