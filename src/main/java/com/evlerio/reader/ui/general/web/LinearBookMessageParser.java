package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

class LinearBookMessageParser implements ThrowingRunnable {
    final JsBridge bridge;
    final String json;

    LinearBookMessageParser(JsBridge dkWebView, String str) {
        this.bridge = dkWebView;
        this.json = str;
    }

    public void run() throws Exception {
        // msgid, params, bookUuid and state are required, because getString and getJSONObject
        // throw if any is absent. trace_id is optional and becomes "" when missing. State is
        // upper-cased, e.g. "abc" becomes "ABC".
        JSONObject jSONObject = new JSONObject(this.json);
        final String string = jSONObject.getString("msgid");
        final JSONObject jSONObject2 = jSONObject.getJSONObject("params");
        final String string2 = jSONObject2.getString("bookUuid");
        final String upperCase = jSONObject2.getString("state").toUpperCase();
        final String optString = jSONObject2.optString("trace_id");
        this.bridge.dispatch(new LinearBookDownloadTask(this, jSONObject2, string, upperCase, string2, optString));
    }
}
