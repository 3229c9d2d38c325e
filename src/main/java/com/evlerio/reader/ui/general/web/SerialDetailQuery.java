package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

/**
 * {"msgid", "params": {"bookUuid"}}: fetches a serial's detail for the page.
 */
class SerialDetailQuery implements ThrowingRunnable {
    final JsBridge bridge;
    final String json;

    SerialDetailQuery(JsBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    public void run() throws Exception {
        JSONObject message = new JSONObject(json);
        String bookId = message.getJSONObject("params").getString("bookUuid");
        bridge.controller.queryFictionDetail(bookId, new FictionDetailCallback(this, bookId, message.getString("msgid")), false);
    }
}
