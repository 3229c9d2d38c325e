package com.evlerio.reader.ui.general.web;

import android.text.TextUtils;

import com.evlerio.core.sys.ThrowingRunnable;

import org.json.JSONObject;

/**
 * {"msgid", "type" (a channel, or empty to let the user choose), "title", "text", "summary",
 * "weixin_title", "weixin_text", "weixin_summary" (for the WeChat timeline), "image", "url",
 * "bookUuids": "u1,u2", "trace_id": "t1,t2", "weibo_title", "bi" (statistics)}: shares a link.
 */
class ShareCommandAction implements ThrowingRunnable {
    final JsBridge host;
    final String json;

    ShareCommandAction(JsBridge host, String json) {
        this.host = host;
        this.json = json;
    }

    private static String[] list(String value) {
        return TextUtils.isEmpty(value) ? new String[0] : value.split(",");
    }

    @Override
    public void run() throws Exception {
        JSONObject share = new JSONObject(this.json);
        this.host.dispatch(new ShareAction(this, share.optString("msgid"), share.optString("type"),
                share.optString("title"), share.optString("text"), share.optString("summary"),
                share.optString("weixin_title"), share.optString("weixin_text"), share.optString("weixin_summary"),
                share.optString("image"), share.optString("url"), list(share.optString("bookUuids")),
                list(share.optString("trace_id")), share.optString("weibo_title"), share.optString("bi", null)));
    }
}
