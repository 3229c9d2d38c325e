package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.passport.accountmanager.MiAccountManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's own web services (the server behind ServiceUrls), which can't be had
 * here: a small HTTP server on 127.0.0.1 with an ephemeral port that holds each account's data in
 * memory and answers every call from what it holds and was sent. Signed-in accounts are known by
 * the sign-in stand-in's tokens (MiAccountManager.verify), the device's anonymous account by its id.
 */
public final class ServiceServer {
    /** What the server holds for one account. */
    static final class Holder {
        String boundAnonymous = null;
        final Set<String> hiddenBooks = new TreeSet<>();
    }

    private static final Map<String, Holder> sAccounts = new ConcurrentHashMap<>();
    private static HttpServer sServer = null;

    private ServiceServer() {
    }

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/account/check", ServiceServer::check);
            sServer.createContext("/account/login", ServiceServer::login);
            sServer.createContext("/account/books/hidden", ServiceServer::hideBooks);
            ShareService.register(sServer);
            StoreService.register(sServer);
            QingTingExchange.register(sServer);
            CloudService.register(sServer);
            ShelfService.register(sServer);
            AudioService.register(sServer);
            SurfingService.register(sServer);
            StorePageService.register(sServer);
            PersonalService.register(sServer);
            ReadingService.register(sServer);
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    /** The books an account hides, as the server holds them. */
    public static synchronized Set<String> hiddenBooks(String account) {
        return new TreeSet<>(holder(account).hiddenBooks);
    }

    private static Holder holder(String account) {
        return sAccounts.computeIfAbsent(account, name -> new Holder());
    }

    /** Whether the account can take the anonymous account's data without asking: it holds none from another one. */
    private static synchronized void check(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String account = MiAccountManager.verify(form.get("token"));
        JSONObject json = new JSONObject();
        if (account == null) {
            put(json, "code", 0);
            put(json, "msg", "The sign-in token is not valid");
        } else {
            String bound = holder(account).boundAnonymous;
            put(json, "code", 1);
            put(json, "flag", bound == null || bound.equals(form.get("anonymous_id")));
            put(json, "account", account);
        }
        reply(exchange, json);
    }

    /** Logs in: the anonymous account's data goes into the account, which is bound to it from now on. */
    private static synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String account = MiAccountManager.verify(form.get("token"));
        JSONObject json = new JSONObject();
        if (account == null) {
            put(json, "status", 1001);
            put(json, "msg", "The sign-in token is not valid");
        } else {
            String anonymous = form.get("anonymous_id");
            Holder from = sAccounts.remove("anonymous:" + anonymous);
            if (from != null) {
                holder(account).hiddenBooks.addAll(from.hiddenBooks);
            }
            holder(account).boundAnonymous = anonymous;
            put(json, "status", 0);
        }
        reply(exchange, json);
    }

    private static synchronized void hideBooks(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String account = caller(exchange);
        JSONObject json = new JSONObject();
        if (account == null) {
            put(json, "status", 1001);
            put(json, "msg", "The login has expired");
        } else {
            Set<String> hidden = holder(account).hiddenBooks;
            for (String book : form.getOrDefault("book_ids", "").split(",")) {
                if (book.isEmpty()) {
                    continue;
                }
                if (Boolean.parseBoolean(form.get("hidden"))) {
                    hidden.add(book);
                } else {
                    hidden.remove(book);
                }
            }
            put(json, "status", 0);
        }
        reply(exchange, json);
    }

    /** The account a call is made for: a valid sign-in token's account, or the anonymous id; null if neither. */
    static String caller(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            return MiAccountManager.verify(token);
        }
        String anonymous = exchange.getRequestHeaders().getFirst("X-Anonymous-Id");
        return anonymous == null ? null : "anonymous:" + anonymous;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String all = (query == null ? "" : query) + "&" + body.toString("UTF-8");
        Map<String, String> form = new HashMap<>();
        for (String pair : all.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void reply(HttpExchange exchange, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
