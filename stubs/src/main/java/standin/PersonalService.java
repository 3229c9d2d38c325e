package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's personal-centre services, part of ServiceServer: each account's cash
 * balances (by kind), coupons (by kind, with the time each came), extra coupons, rewards and
 * whether it may add funds on credit, the store's event banners, and the feedback threads with
 * their replies. Held in memory, answered from what is held and sent; the add and set methods are
 * what the store, its payments and its staff would have put there.
 */
public final class PersonalService {
    /** What the server holds of one account. */
    static final class Holder {
        final Map<Integer, Integer> cash = new ConcurrentHashMap<>();
        final List<long[]> coupons = new ArrayList<>();
        int extraCoupons = 0;
        int rewards = 0;
        boolean credit = false;
        final Map<String, List<JSONObject>> threads = new ConcurrentHashMap<>();
    }

    private static final Map<String, Holder> sAccounts = new ConcurrentHashMap<>();
    /** The banners: each event page's path on this server, then its image's. */
    private static final List<String[]> sBanners = new ArrayList<>(Arrays.asList(
            new String[][] {{"/store/events/reading", "/personal/banners/reading.png"}}));
    private static long sNextPost = 1;

    private PersonalService() {
    }

    static void register(HttpServer server) {
        server.createContext("/personal/cash", exchange -> count(exchange, "cash"));
        server.createContext("/personal/coupons", exchange -> count(exchange, "coupons"));
        server.createContext("/personal/coupons/extra", exchange -> count(exchange, "extra"));
        server.createContext("/personal/rewards", exchange -> count(exchange, "rewards"));
        server.createContext("/personal/credit", PersonalService::credit);
        server.createContext("/personal/banners", PersonalService::banners);
        server.createContext("/feedback/replies", PersonalService::replies);
        server.createContext("/feedback/reply", PersonalService::reply);
    }

    private static Holder holder(String account) {
        return sAccounts.computeIfAbsent(account, name -> new Holder());
    }

    public static synchronized void setCash(String account, int kind, int amount) {
        holder(account).cash.put(kind, amount);
    }

    public static synchronized void addCoupon(String account, int kind, long time) {
        holder(account).coupons.add(new long[] {kind, time});
    }

    public static synchronized void setExtraCoupons(String account, int count) {
        holder(account).extraCoupons = count;
    }

    public static synchronized void setRewards(String account, int count) {
        holder(account).rewards = count;
    }

    public static synchronized void setCredit(String account, boolean credit) {
        holder(account).credit = credit;
    }

    /** A staff reply in the account's feedback thread. */
    public static synchronized void addOfficialReply(String account, String threadId, String message) {
        post(holder(account), threadId, "official", message, "");
    }

    private static JSONObject post(Holder holder, String threadId, String user, String message, String parent) {
        List<JSONObject> replies = holder.threads.computeIfAbsent(threadId, id -> new ArrayList<>());
        JSONObject reply = new JSONObject();
        ServiceServer.put(reply, "user_id", user);
        ServiceServer.put(reply, "dateline", System.currentTimeMillis() / 1000);
        ServiceServer.put(reply, "message", message);
        ServiceServer.put(reply, "pid", String.valueOf(sNextPost++));
        ServiceServer.put(reply, "parent", parent);
        ServiceServer.put(reply, "position", replies.size() + 1);
        replies.add(reply);
        return reply;
    }

    /** The caller's record, or null (and an answer sent) for a call without a signed-in account. */
    private static Holder caller(HttpExchange exchange, boolean signedIn) throws IOException {
        String caller = ServiceServer.caller(exchange);
        if (caller == null || (signedIn && caller.startsWith("anonymous:"))) {
            ServiceServer.reply(exchange, status(1001, "Log in first"));
            return null;
        }
        return holder(caller);
    }

    private static synchronized void count(HttpExchange exchange, String what) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        Holder holder = caller(exchange, false);
        if (holder == null) {
            return;
        }
        int count = 0;
        if (what.equals("cash")) {
            count = holder.cash.getOrDefault(Integer.parseInt(form.getOrDefault("type", "0")), 0);
        } else if (what.equals("coupons")) {
            int days = Integer.parseInt(form.getOrDefault("days", "-1"));
            List<String> types = Arrays.asList(form.getOrDefault("types", "").split(","));
            long since = System.currentTimeMillis() - days * 24L * 3600 * 1000;
            for (long[] coupon : holder.coupons) {
                if (types.contains(String.valueOf(coupon[0])) && (days < 0 || coupon[1] >= since)) {
                    count++;
                }
            }
        } else if (what.equals("extra")) {
            count = holder.extraCoupons;
        } else {
            count = holder.rewards;
        }
        JSONObject json = status(0, null);
        ServiceServer.put(json, "count", count);
        ServiceServer.reply(exchange, json);
    }

    private static synchronized void credit(HttpExchange exchange) throws IOException {
        Holder holder = caller(exchange, false);
        if (holder != null) {
            JSONObject json = status(0, null);
            ServiceServer.put(json, "enabled", holder.credit);
            ServiceServer.reply(exchange, json);
        }
    }

    /** The banners with addresses on this server; a banner's image is made here, a solid colour. */
    private static synchronized void banners(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(".png")) {
            byte[] png = png(path.hashCode());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        JSONArray banners = new JSONArray();
        for (String[] banner : sBanners) {
            JSONObject each = new JSONObject();
            ServiceServer.put(each, "link", base + banner[0]);
            ServiceServer.put(each, "image", base + banner[1]);
            banners.put(each);
        }
        JSONObject json = status(0, null);
        ServiceServer.put(json, "banners", banners);
        ServiceServer.reply(exchange, json);
    }

    private static synchronized void replies(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        Holder holder = caller(exchange, true);
        if (holder == null) {
            return;
        }
        int after = Integer.parseInt(form.getOrDefault("after", "0"));
        JSONArray replies = new JSONArray();
        for (JSONObject reply : holder.threads.getOrDefault(form.getOrDefault("thread_id", ""), new ArrayList<>())) {
            if (reply.optInt("position") > after) {
                replies.put(reply);
            }
        }
        JSONObject json = status(0, null);
        ServiceServer.put(json, "replies", replies);
        ServiceServer.reply(exchange, json);
    }

    private static synchronized void reply(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String caller = ServiceServer.caller(exchange);
        Holder holder = caller(exchange, true);
        if (holder == null) {
            return;
        }
        String message = form.getOrDefault("message", "");
        if (message.trim().isEmpty()) {
            ServiceServer.reply(exchange, status(2, "The reply is empty"));
            return;
        }
        post(holder, form.getOrDefault("thread_id", ""), caller, message, form.getOrDefault("parent", ""));
        ServiceServer.reply(exchange, status(0, null));
    }

    private static JSONObject status(int status, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", status);
        if (message != null) {
            ServiceServer.put(json, "msg", message);
        }
        return json;
    }

    /** A 64x24 PNG of one colour taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        int w = 64;
        int h = 24;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                deflate.write(0);
                for (int x = 0; x < w; x++) {
                    deflate.write(new byte[] {(byte) (seed >> 16), (byte) (seed >> 8), (byte) seed});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.write(int32(data.length));
        out.write(type.getBytes("US-ASCII"));
        out.write(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
