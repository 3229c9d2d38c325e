package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for QingTing's servers, which can't be had here: its open API (tokens, the media catalogue,
 * search, the user's favourites, play records and orders, the play URLs and their tones, the cashier page),
 * its log collector and its analytics agent's endpoint, on one HTTP server on 127.0.0.1 with an ephemeral
 * port. The catalogue holds what add() was given; each user's data is held in memory. The client it knows
 * is the one the app was given (id and secret), and it reads logs with the SDK's log key. The cashier
 * answers unpaid, so only a channel that says it is free plays.
 */
public final class QingTingServer {
    static final String CLIENT_ID = "QTSDK_CLIENT_ID_PLACEHOLDER";
    static final String CLIENT_SECRET = "QTSDK_CLIENT_SECRET_PLACEHOLDER";
    static final byte[] LOG_KEY = "LOG_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);

    /** What the server holds for one user. */
    static final class User {
        final Set<Integer> favourites = new LinkedHashSet<>();
        final List<Map<String, String>> records = new ArrayList<>();
    }

    private static final Map<String, List<JSONObject>> sMedia = new ConcurrentHashMap<>();
    private static final Map<String, String> sTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> sRefreshTokens = new ConcurrentHashMap<>();
    private static final Map<String, User> sUsers = new ConcurrentHashMap<>();
    private static final List<String> sLogs = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> sAgentCalls = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer sServer = null;

    private QingTingServer() {
    }

    /** Starts the server once and returns its base URL; its log collector takes every path under /collector. */
    public static synchronized String start() throws IOException {
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/auth/token", QingTingServer::token);
            sServer.createContext("/media/", QingTingServer::media);
            sServer.createContext("/search", QingTingServer::search);
            sServer.createContext("/user/", QingTingServer::user);
            sServer.createContext("/log", QingTingServer::sdkLog);
            sServer.createContext("/pay/v7/cashier", QingTingServer::cashier);
            sServer.createContext("/collector/", QingTingServer::collect);
            sServer.createContext("/audio/", QingTingServer::audio);
            sServer.createContext("/agent/", QingTingServer::agent);
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    /** Puts an item (JSON with "id" and "title") in the catalogue: categories, channels ("category"), programs ("channel"), radios, podcasters. */
    public static void add(String kind, String json) throws org.json.JSONException {
        sMedia.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>())).add(new JSONObject(json));
    }

    /** The logs the collector took, as their text. */
    public static List<String> logs() {
        return new ArrayList<>(sLogs);
    }

    /** The agent URLs called, with their query. */
    public static List<String> agentCalls() {
        return new ArrayList<>(sAgentCalls);
    }

    /** Gives a user (null: none, the client itself) new tokens: {access_token, refresh_token, expires_in, user_id}. */
    public static JSONObject issueToken(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        String user = userId == null ? "" : userId;
        sTokens.put(access, user);
        sRefreshTokens.put(refresh, user);
        JSONObject token = new JSONObject();
        ServiceServer.put(token, "access_token", access);
        ServiceServer.put(token, "refresh_token", refresh);
        ServiceServer.put(token, "expires_in", 7200);
        ServiceServer.put(token, "user_id", userId);
        return token;
    }

    private static void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        if (!CLIENT_ID.equals(form.get("client_id")) || !CLIENT_SECRET.equals(form.get("client_secret"))) {
            error(exchange, 401, "unknown client");
            return;
        }
        String grant = String.valueOf(form.get("grant_type"));
        if (grant.equals("client_credentials")) {
            ok(exchange, issueToken(null));
        } else if (grant.equals("refresh_token") && sRefreshTokens.containsKey(String.valueOf(form.get("refresh_token")))) {
            String user = sRefreshTokens.remove(form.get("refresh_token"));
            ok(exchange, issueToken(user.isEmpty() ? null : user));
        } else {
            error(exchange, 400, "invalid grant");
        }
    }

    /** The user of the call's access token: "" for a client token, null for none or an unknown one. */
    private static String caller(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("QT-Access-Token");
        return token == null ? null : sTokens.get(token);
    }

    private static List<JSONObject> items(String kind) {
        return new ArrayList<>(sMedia.getOrDefault(kind, Collections.emptyList()));
    }

    private static JSONObject item(String kind, String id) {
        for (JSONObject each : items(kind)) {
            if (String.valueOf(each.opt("id")).equals(id)) {
                return each;
            }
        }
        return null;
    }

    private static void media(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServiceServer.form(exchange);
        String[] path = exchange.getRequestURI().getPath().substring("/media/".length()).split("/");
        if (caller(exchange) == null) {
            error(exchange, 401, "invalid access token");
            return;
        }
        String kind = path[0].equals("channelondemands") ? "channels" : path[0];
        if (path.length == 1) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject each : items(kind)) {
                if (query.get("category") == null || query.get("category").equals(String.valueOf(each.opt("category")))) {
                    list.add(each);
                }
            }
            if (kind.equals("categories")) {
                ok(exchange, new JSONArray(list));
            } else {
                page(exchange, list, query);
            }
            return;
        }
        JSONObject found = item(kind, path[1]);
        if (found == null) {
            error(exchange, 404, kind + " " + path[1] + " not found");
        } else if (path.length == 2) {
            ok(exchange, found);
        } else if (path[2].equals("permission")) {
            JSONObject permission = new JSONObject();
            ServiceServer.put(permission, "channel_id", found.opt("id"));
            ServiceServer.put(permission, "free", found.optBoolean("free", false));
            ServiceServer.put(permission, "purchased", false);
            ok(exchange, permission);
        } else if (path[2].equals("editions")) {
            ok(exchange, editions("/audio/radio/" + path[1]));
        } else if (path.length == 3) {
            List<JSONObject> programs = new ArrayList<>();
            for (JSONObject each : items("programs")) {
                if (path[1].equals(String.valueOf(each.opt("channel")))) {
                    programs.add(each);
                }
            }
            if (kind.equals("radios")) {
                JSONObject list = new JSONObject();
                ServiceServer.put(list, "radio_id", found.opt("id"));
                ServiceServer.put(list, "programs", new JSONArray(programs));
                ok(exchange, list);
            } else {
                page(exchange, programs, query);
            }
        } else {
            JSONObject program = item("programs", path[3]);
            if (program == null || !path[1].equals(String.valueOf(program.opt("channel")))) {
                error(exchange, 404, "program " + path[3] + " not found");
            } else if (!found.optBoolean("free", false)) {
                // Nothing can be bought here (the cashier answers unpaid): a channel that is not free is refused.
                error(exchange, 403, "channel " + path[1] + " is not purchased");
            } else {
                ok(exchange, editions("/audio/" + path[1] + "/" + path[3]));
            }
        }
    }

    private static JSONObject editions(String path) {
        JSONObject edition = new JSONObject();
        ServiceServer.put(edition, "url", new JSONArray().put("http://127.0.0.1:" + sServer.getAddress().getPort() + path + ".wav"));
        JSONObject editions = new JSONObject();
        ServiceServer.put(editions, "editions", new JSONArray().put(edition));
        return editions;
    }

    /** /audio/CHANNEL/PROGRAM.wav, /audio/radio/RADIO.wav: a short tone for a program of a free channel, or a radio. */
    private static void audio(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("\\.wav$", "").split("/");
        boolean radio = path.length == 4 && path[2].equals("radio");
        JSONObject item = path.length != 4 ? null : item(radio ? "radios" : "programs", path[3]);
        JSONObject channel = path.length != 4 ? null : item("channels", path[2]);
        if (radio ? item != null : item != null && channel != null && channel.optBoolean("free", false)
                && path[2].equals(String.valueOf(item.opt("channel")))) {
            send(exchange, 200, "audio/wav", AudioService.tone(2, 440));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServiceServer.form(exchange);
        if (caller(exchange) == null) {
            error(exchange, 401, "invalid access token");
            return;
        }
        String keyword = query.getOrDefault("keyword", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject each : items("channels")) {
            if (each.optString("title").contains(keyword)) {
                found.add(each);
            }
        }
        page(exchange, found, query);
    }

    private static void user(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String userId = caller(exchange);
        if (userId == null || userId.isEmpty()) {
            error(exchange, 401, userId == null ? "invalid access token" : "no user logged in");
            return;
        }
        User user = sUsers.computeIfAbsent(userId, id -> new User());
        String what = exchange.getRequestURI().getPath().substring("/user/".length());
        synchronized (user) {
            switch (what) {
                case "info":
                    JSONObject info = new JSONObject();
                    ServiceServer.put(info, "user_id", userId);
                    ServiceServer.put(info, "gender", "");
                    ok(exchange, info);
                    return;
                case "favchannels":
                    for (String id : form.getOrDefault("add_list", "").split(",")) {
                        if (!id.isEmpty()) {
                            user.favourites.add(Integer.valueOf(id));
                        }
                    }
                    for (String id : form.getOrDefault("del_list", "").split(",")) {
                        if (!id.isEmpty()) {
                            user.favourites.remove(Integer.valueOf(id));
                        }
                    }
                    JSONArray favourites = new JSONArray();
                    for (int id : user.favourites) {
                        JSONObject channel = item("channels", String.valueOf(id));
                        favourites.put(channel != null ? channel : entry(id, ""));
                    }
                    ok(exchange, favourites);
                    return;
                case "playrecords":
                    user.records.add(form);
                    ok(exchange, null);
                    return;
                case "playhistory":
                    JSONArray history = new JSONArray();
                    for (Map<String, String> record : user.records) {
                        JSONObject channel = item("channels", record.get("channel_id"));
                        history.put(entry(Integer.valueOf(record.get("channel_id")), channel == null ? "" : channel.optString("title")));
                    }
                    ok(exchange, history);
                    return;
                case "orders":
                    ok(exchange, new JSONArray());
                    return;
                default:
                    error(exchange, 404, what + " not found");
            }
        }
    }

    private static void sdkLog(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        if (!CLIENT_ID.equals(form.get("client_id"))) {
            error(exchange, 401, "unknown client");
        } else {
            sLogs.add(new JSONObject(form).toString());
            ok(exchange, null);
        }
    }

    /** The cashier page: nothing can be paid here, so it leads back to the app with status 1 (not paid). */
    private static void cashier(HttpExchange exchange) throws IOException {
        Map<String, String> query = ServiceServer.form(exchange);
        String back = query.getOrDefault("return_url", "") + "?status=1";
        String reason = caller(exchange) == null ? "the login has expired" : "paying is not available";
        String page = "<html><body><p>" + query.getOrDefault("item_id", "") + " " + query.getOrDefault("program_ids", "")
                + ": not paid, " + reason + ".</p><a id=\"result\" href=\"" + back + "\">Back</a></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A log at the collector: taken (200) when its signature holds, its text kept; else refused (403). */
    private static void collect(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        String time = String.valueOf(exchange.getRequestHeaders().getFirst("X-QT-sec3"));
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(LOG_KEY, "HmacMD5"));
            mac.update(body);
            StringBuilder signature = new StringBuilder();
            for (byte b : mac.doFinal(time.getBytes(StandardCharsets.UTF_8))) {
                signature.append(String.format("%02x", b & 0xff));
            }
            if (!signature.toString().equals(exchange.getRequestHeaders().getFirst("X-QT-sec2"))) {
                send(exchange, 403, "text/plain", new byte[0]);
                return;
            }
            Cipher rc4 = Cipher.getInstance("ARCFOUR");
            rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LOG_KEY, "ARCFOUR"));
            byte[] text = read(new GZIPInputStream(new ByteArrayInputStream(rc4.doFinal(body))));
            sLogs.add(new String(text, StandardCharsets.UTF_8));
            send(exchange, 200, "text/plain", new byte[0]);
        } catch (Exception e) {
            send(exchange, 400, "text/plain", new byte[0]);
        }
    }

    /** An analytics agent call: kept, and answered with the URL it came to. */
    private static void agent(HttpExchange exchange) throws IOException {
        String url = "http://127.0.0.1:" + sServer.getAddress().getPort() + exchange.getRequestURI();
        sAgentCalls.add(url);
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "url", url);
        ServiceServer.reply(exchange, json);
    }

    private static void page(HttpExchange exchange, List<JSONObject> list, Map<String, String> query) throws IOException {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Integer.parseInt(query.getOrDefault("pagesize", "30"));
        JSONObject json = envelope(0, "ok");
        ServiceServer.put(json, "data", new JSONArray(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
        ServiceServer.put(json, "page", page);
        ServiceServer.put(json, "pagesize", size);
        ServiceServer.put(json, "total", list.size());
        ServiceServer.reply(exchange, json);
    }

    private static JSONObject entry(int id, String title) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "id", id);
        ServiceServer.put(json, "title", title);
        return json;
    }

    private static JSONObject envelope(int code, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "errcode", code);
        ServiceServer.put(json, "message", message);
        return json;
    }

    private static void ok(HttpExchange exchange, Object data) throws IOException {
        JSONObject json = envelope(0, "ok");
        if (data != null) {
            ServiceServer.put(json, "data", data);
        }
        ServiceServer.reply(exchange, json);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", envelope(status, message).toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream input = in) {
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toByteArray();
    }
}
