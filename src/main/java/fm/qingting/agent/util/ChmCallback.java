package fm.qingting.agent.util;

import android.content.Context;

import org.json.JSONObject;

class ChmCallback implements Callback {
	final WakeManager helper;
	final Context context;

	ChmCallback(WakeManager helper, Context context) {
		this.helper = helper;
		this.context = context;
	}

	/**
	 * Locking on WakeManager.class runs this one callback at a time with all the other callbacks.
	 */
	@Override
	public boolean test(JSONObject response) {
		synchronized (WakeManager.class) {
			boolean sent = false;
			sent = ChmReporter.getInstance(context).report(HmtConfig.infoKey);
			return sent;
		}
	}
}
