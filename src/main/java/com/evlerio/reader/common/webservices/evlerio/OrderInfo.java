package com.evlerio.reader.common.webservices.evlerio;

import org.json.JSONObject;

/**
 * An order of a store book: its id, the book, the price (in cents) and whether it is paid.
 */
public class OrderInfo {
    public String mOrderId = "";
    public String mBookId = "";
    public int mPrice = 0;
    public boolean mPaid = false;

    public static OrderInfo fromJson(JSONObject json) {
        OrderInfo order = new OrderInfo();
        order.mOrderId = json.optString("order_id");
        order.mBookId = json.optString("book_id");
        order.mPrice = json.optInt("price");
        order.mPaid = json.optBoolean("paid");
        return order;
    }
}
