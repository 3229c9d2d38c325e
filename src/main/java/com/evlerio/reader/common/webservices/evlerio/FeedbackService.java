package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.AccountHandle;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The feedback service: the replies of a feedback thread and a reply to one of them, on behalf
 * of the Xiaomi account that the passport has signed in (its token authorises each call).
 */
public class FeedbackService extends WebService {
    private final MiAccountManager mPassport;

    public FeedbackService(WebSession session, MiAccountManager passport) {
        super(session, new AccountHandle());
        mPassport = passport;
    }

    /** The thread's replies after the given position (0: all), oldest first. */
    public WebResult<List<DkFeedbackReply>> getReplies(String threadId, int after) throws Exception {
        JSONObject json = call(false, "/feedback/replies", "thread_id", threadId, "after", String.valueOf(after));
        WebResult<List<DkFeedbackReply>> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        result.value = new ArrayList<>();
        JSONArray items = json.optJSONArray("replies");
        for (int i = 0; items != null && i < items.length(); i++) {
            result.value.add(DkFeedbackReply.fromJson(items.getJSONObject(i)));
        }
        return result;
    }

    /** Posts text to the thread as a reply to the post pid ("" for the thread itself). */
    public WebResult<Void> postReply(String threadId, String text, String pid) throws Exception {
        JSONObject json = call(true, "/feedback/reply", "thread_id", threadId, "message", text, "parent", pid == null ? "" : pid);
        WebResult<Void> result = new WebResult<>();
        result.code = json.optInt("status", -1);
        result.message = json.optString("msg");
        return result;
    }

    private JSONObject call(boolean post, String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        String url = ServiceUrls.get().getBaseUrl() + path;
        HttpURLConnection connection = (HttpURLConnection) new URL(post ? url : url + "?" + form).openConnection();
        connection.setConnectTimeout(mSession.getConnectTimeout());
        connection.setReadTimeout(mSession.getReadTimeout());
        connection.setRequestProperty("Authorization", token());
        if (post) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return readJson(execute(connection));
    }

    private String token() throws IOException {
        String token = mPassport.getAuthToken();
        if (token == null) {
            throw new IOException("No Xiaomi account is signed in");
        }
        return token;
    }
}
