package com.evlerio.reader.ui.general.web;

import com.evlerio.core.sys.ThrowingRunnable;
import com.evlerio.reader.domain.payment.PaymentOrder;
import com.evlerio.reader.domain.payment.PaymentRequest;

import org.json.JSONObject;

/**
 * Pays for the book a page's message names ({"msgid", "params": {"order_id"?, "book_id", "price"}});
 * the page hears the result.
 */
class PayAction implements ThrowingRunnable {
    final JsBridge bridge;
    final String json;

    PayAction(JsBridge bridge, String json) {
        this.bridge = bridge;
        this.json = json;
    }

    @Override
    public void run() throws Exception {
        JSONObject message = new JSONObject(this.json);
        JSONObject params = message.getJSONObject("params");
        PaymentRequest payment = new PaymentRequest(new PaymentOrder(params.optString("order_id"), params.getString("book_id")), params.optInt("price"));
        new QueryAccountTask(this.bridge.controller, params, message.getString("msgid"), payment, message.optString("extra")).run();
    }
}
