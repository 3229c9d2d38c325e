package com.evlerio.reader.domain.bookshelf;

import com.evlerio.reader.DkApp;
import com.evlerio.reader.common.webservices.evlerio.ServiceUrls;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.LoginListener;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.ServiceServer;

import static org.junit.Assert.assertTrue;

/** Starts the stand-in server, signs a new account in and waits for the app's asynchronous work. */
final class ShelfTestSupport {
    private ShelfTestSupport() {
    }

    static String startServer() throws Exception {
        String host = ServiceServer.start();
        ServiceUrls.get().setServerHost(host);
        return host;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** Lets the queued work of the app run for a while. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Signs a new Xiaomi account in at the sign-in stand-in and logs the app in with it. */
    static String login() throws Exception {
        String name = "reader-" + UUID.randomUUID();
        MiAccountManager.get(DkApp.get()).signIn(name);
        boolean[] done = {false};
        AccountManager.get().login(new LoginListener() {
            @Override
            public void onLoginOk(Account account) {
                done[0] = true;
            }

            @Override
            public void onLoginError(Account account, String message) {
            }
        });
        await(() -> done[0]);
        settle();
        return name;
    }

    static void signOut() {
        MiAccountManager.get(DkApp.get()).signIn(null);
    }

    /** A call to the stand-in server as another device of the signed-in account makes it. */
    static JSONObject call(String host, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
        connection.setRequestProperty("Authorization", AccountManager.get().getAccount().getAuthToken());
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Another device puts a book on the account's shelf: it fetches the books' token, then pushes. */
    static void pushFromOtherDevice(String host, String bookId, String data) throws Exception {
        JSONObject fetched = call(host, "/shelf/fetch", "requests", "[{\"type\":1,\"version\":0}]");
        String info = fetched.getJSONArray("results").getJSONObject(0).getString("info");
        JSONArray items = new JSONArray().put(new JSONObject().put("item_id", bookId).put("data", data).put("sync_action", 1));
        call(host, "/shelf/push", "requests", new JSONArray().put(new JSONObject().put("type", 1).put("info", info)
                .put("items", items)).toString());
    }
}
