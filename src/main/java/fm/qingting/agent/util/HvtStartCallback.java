package fm.qingting.agent.util;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class HvtStartCallback implements Callback {
	final WakeManager helper;
	final JSONObject params;

	HvtStartCallback(WakeManager helper, JSONObject params) {
		this.helper = helper;
		this.params = params;
	}

	/**
	 * Always returns false. A non-empty response url adds the filled config url to the list. An
	 * empty one clears the list.
	 */
	@Override
	public boolean test(JSONObject response) {
		synchronized (WakeManager.class) {
			boolean sent = false;
			String token = response.optString("url");
			if (!TextUtils.isEmpty(token)) {
				try {
					// If filling throws, token keeps the response's url, and that value is added.
					token = helper.fillParams(params, params.optString("url"), "hvtstart");
				} catch (Exception e) {
					Logger.log(WakeManager.TAG, "Collected:" + e.getMessage());
				}
				// The list is only added to when it already exists. It is created in the else
				// branch.
				if (AgentState.hvtStartUrls != null) {
					AgentState.hvtStartUrls.add(token);
				}
			} else {
				AgentState.hvtStartUrls = new ArrayList<String>();
			}
			return sent;
		}
	}
}
