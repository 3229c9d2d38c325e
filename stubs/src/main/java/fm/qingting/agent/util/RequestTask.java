package fm.qingting.agent.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the QingTing analytics agent's request (the SDK part is not served): fills the device
 * parameters into the config's URL template, GETs it and hands the JSON answer (an empty one when
 * the answer is not JSON) to the callback. A failed request reaches no callback.
 */
class RequestTask implements Runnable {
    final Context context;
    final String type;
    final JSONObject config;
    final ConcurrentHashMap<String, String> params;
    final Callback callback;

    RequestTask(Context context, String type, JSONObject config, ConcurrentHashMap<String, String> params, Callback callback) {
        this.context = context;
        this.type = type;
        this.config = config;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String url = WakeManager.getInstance().fillParams(config, config.optString("url"), type);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            JSONObject response;
            try {
                response = new JSONObject(body.toString("UTF-8"));
            } catch (org.json.JSONException e) {
                response = new JSONObject();
            }
            Logger.log(WakeManager.TAG, type + " sent: " + callback.test(response));
        } catch (Exception e) {
            Logger.log(WakeManager.TAG, "Collected:" + e.getMessage());
        }
    }
}
