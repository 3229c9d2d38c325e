package fm.qingting.agent.util;

import android.content.Context;

import org.json.JSONObject;

class ChvCallback implements Callback {
	final WakeManager helper;
	final Context context;

	ChvCallback(WakeManager helper, Context context) {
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
			sent = ChvReporter.getInstance(context).report(AgentState.chvKey);
			return sent;
		}
	}
}
