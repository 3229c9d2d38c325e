package com.evlerio.reader.common.webservices.evlerio;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The base of the app's service clients: builds a request with the session's timeouts and the
 * account's authorization, executes it and reads its JSON answer.
 */
public class WebService {
    protected final WebSession mSession;
    private final AccountHandle mAccount;

    public WebService(WebSession session, AccountHandle account) {
        mSession = session;
        mAccount = account == null ? new AccountHandle() : account;
    }

    public WebService(WebSession session, Account account) {
        this(session, new AccountHandle(account));
    }

    /** kv holds parameter names and values in turn; a GET sends them in the query, a POST as a form. */
    protected HttpURLConnection buildRequest(boolean post, String url, String... kv) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
        }
        String target = post || form.length() == 0 ? url : url + "?" + form;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(mSession.getConnectTimeout());
        connection.setReadTimeout(mSession.getReadTimeout());
        // The handle names the account; its current token is looked up now, so a session that
        // re-logged in sends the new one.
        Account current = AccountManager.get().getAccount();
        if (!mAccount.isEmpty() && current != null && mAccount.accountId.equals(current.getAccountName())) {
            if (current.getAuthToken() != null) {
                connection.setRequestProperty("Authorization", current.getAuthToken());
            } else {
                connection.setRequestProperty("X-Anonymous-Id", current.getAccountName());
            }
        }
        if (post) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }

    protected String execute(HttpURLConnection connection) throws IOException {
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    protected JSONObject readJson(String body) throws JSONException {
        return new JSONObject(body);
    }
}
