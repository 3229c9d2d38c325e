/*
 * Parses a JSON message from the web page and dispatches a LinearBookDownloadTask built from its
 * fields.
 */
package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

class LinearBookMessageParser implements ThrowingRunnable {
    final JsBridge bridge;
    final String json;

    LinearBookMessageParser(JsBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public void run() throws Exception {
        JSONObject jSONObject = new JSONObject(this.json);
        // msgid, params, bookUuid and state are required, and each throws JSONException when
        // absent; trace_id is optional.
        final String msgId = jSONObject.getString("msgid");
        final JSONObject params = jSONObject.getJSONObject("params");
        final String bookUuid = params.getString("bookUuid");
        // The state is upper-cased, so "paid" and "PAID" reach the controller the same way.
        final String state = params.getString("state").toUpperCase();
        final String traceId = params.optString("trace_id");
        this.bridge.dispatch(new LinearBookDownloadTask(this, params, msgId, state, bookUuid, traceId));
    }
}
