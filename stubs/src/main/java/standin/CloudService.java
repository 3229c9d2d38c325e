package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's cloud services (part of the server behind ServiceUrls): each account's
 * favourite books, purchased books and gifts' notes, privileges, social messages, reading sync
 * data and the books read (those whose progress was synced), the books' redeem funds, and the push service's black list and token bindings. Held in memory, answered from what
 * is held and sent; the add and set methods are what the store, the payment and the other users
 * would have put there.
 */
public final class CloudService {
    /** What the cloud services hold for one account. */
    static final class Holder {
        final List<JSONObject> favorites = new ArrayList<>();
        final Map<String, JSONObject> purchases = new HashMap<>();
        final Map<String, JSONObject> benefits = new HashMap<>();
        JSONObject privilege = null;
        final List<JSONObject> messages = new ArrayList<>();
        String readUpTo = "";
        final Map<String, JSONObject> reading = new HashMap<>();
        final Map<String, JSONObject> readBooks = new LinkedHashMap<>();
        String pushToken = null;
        final Set<String> reportedMessages = new HashSet<>();
    }

    private static final Map<String, Holder> sAccounts = new ConcurrentHashMap<>();
    private static final Set<String> sBlackList = new HashSet<>();
    private static final Map<String, JSONObject> sFunds = new HashMap<>();

    static {
        addFund("b-coast-05", "City Library", 5);
    }
    private static long sNextMessageId = 1;

    private CloudService() {
    }

    static void register(HttpServer server) {
        server.createContext("/store/favorites", CloudService::favorites);
        server.createContext("/account/privilege", CloudService::privilege);
        server.createContext("/account/books/purchased", CloudService::purchased);
        server.createContext("/redeem/benefit", CloudService::benefit);
        server.createContext("/redeem/fund", CloudService::fund);
        server.createContext("/push/blacklist/check", CloudService::checkBlackList);
        server.createContext("/push/blacklist/update", CloudService::updateBlackList);
        server.createContext("/push/bind", CloudService::bind);
        server.createContext("/message/list", CloudService::listMessages);
        server.createContext("/message/read", CloudService::readMessages);
        server.createContext("/message/delete", CloudService::deleteMessages);
        server.createContext("/sync/reading", CloudService::syncReading);
        server.createContext("/account/books/read", CloudService::readBooks);
        server.createContext("/account/books/read/remove", CloudService::removeReadBook);
    }

    private static Holder holder(String account) {
        return sAccounts.computeIfAbsent(account, name -> new Holder());
    }

    public static synchronized void addFavorite(String account, String bookId, String title) {
        holder(account).favorites.add(json("book_id", bookId, "title", title));
    }

    /** source is NORMAL, GIFT or GIFTED; time in milliseconds; the store's category, then sub-category. */
    public static synchronized void addPurchase(String account, String bookId, String title, String source, long time,
            String... categories) {
        holder(account).purchases.put(bookId, json("book_id", bookId, "title", title, "source", source, "time", time,
                "categories", new JSONArray(List.of(categories))));
    }

    public static synchronized void addBenefit(String account, String bookId, String giverId, String giverName, String message) {
        holder(account).benefits.put(bookId, json("giver_id", giverId, "giver_name", giverName, "message", message));
    }

    /** A sponsor pays for copies of a book that accounts may redeem. */
    public static synchronized void addFund(String bookId, String sponsor, int copies) {
        sFunds.put(bookId, json("sponsor", sponsor, "copies_left", copies));
    }

    /** The account's privileges, with the three update times of their version stamp. */
    public static synchronized void setPrivilege(String account, String level, long first, long second, long third) {
        JSONObject privilege = json("level", level);
        ServiceServer.put(privilege, "stamps", new JSONArray().put(first).put(second).put(third));
        holder(account).privilege = privilege;
    }

    /** Another user's reply, like or vote reaches the account; answers the message's id. */
    public static synchronized String addMessage(String account, int type, String sender, String content, JSONObject extra) {
        String id = String.format("%012d", sNextMessageId++);
        JSONObject message = json("id", id, "type", type, "time", System.currentTimeMillis() / 1000, "sender", sender,
                "content", content);
        if (extra != null) {
            ServiceServer.put(message, "extra", extra);
        }
        holder(account).messages.add(0, message);
        return id;
    }

    /** What another device of the account would upload: the book's progress or annotations, on a new version. */
    public static synchronized void setReading(String account, String kind, String bookId, JSONObject data) {
        String key = kind + "/" + bookId;
        long version = holder(account).reading.getOrDefault(key, json("version", 0)).optLong("version");
        holder(account).reading.put(key, json("version", version + 1, "data", data));
    }

    public static synchronized String pushToken(String account) {
        return holder(account).pushToken;
    }

    public static synchronized Set<String> reportedMessages(String account) {
        return new HashSet<>(holder(account).reportedMessages);
    }

    public static synchronized boolean isBlackListed(String key) {
        return sBlackList.contains(key);
    }

    private static synchronized void favorites(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        List<JSONObject> all = holder(account).favorites;
        int begin = Math.min(all.size(), Integer.parseInt(form.getOrDefault("begin", "0")));
        int end = Math.min(all.size(), begin + Integer.parseInt(form.getOrDefault("count", "0")));
        ServiceServer.reply(exchange, json("status", 0, "msg", String.valueOf(all.size()), "items",
                new JSONArray(all.subList(begin, end))));
    }

    private static synchronized void privilege(HttpExchange exchange) throws IOException {
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        JSONObject privilege = holder(account).privilege;
        ServiceServer.reply(exchange, json("status", 0, "data", privilege == null ? new JSONObject()
                : parse(privilege.toString())));
    }

    private static synchronized void purchased(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        Set<String> hidden = ServiceServer.hiddenBooks(account);
        String only = form.getOrDefault("book_id", "");
        JSONArray items = new JSONArray();
        for (JSONObject book : holder(account).purchases.values()) {
            String id = book.optString("book_id");
            if (only.isEmpty() || only.equals(id)) {
                JSONObject copy = parse(book.toString());
                ServiceServer.put(copy, "hidden", hidden.contains(id));
                items.put(copy);
            }
        }
        ServiceServer.reply(exchange, json("status", 0, "items", items));
    }

    private static synchronized void benefit(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        JSONObject benefit = holder(account).benefits.get(form.get("book_id"));
        ServiceServer.reply(exchange, benefit == null ? json("status", 1, "msg", "The book came with no gift")
                : json("status", 0, "data", benefit));
    }

    private static synchronized void fund(HttpExchange exchange) throws IOException {
        JSONObject fund = sFunds.get(ServiceServer.form(exchange).get("book_id"));
        if (ServiceServer.caller(exchange) == null) {
            expired(exchange);
        } else {
            ServiceServer.reply(exchange, fund == null || fund.optInt("copies_left") <= 0
                    ? json("status", 1, "msg", "The book has no redeem fund") : json("status", 0, "data", fund));
        }
    }

    /** Whether the device gets pushes (it is not on the black list), so its messages should be fetched. */
    private static synchronized void checkBlackList(HttpExchange exchange) throws IOException {
        String key = ServiceServer.form(exchange).get("key");
        ServiceServer.reply(exchange, json("status", 0, "data", !sBlackList.contains(key)));
    }

    /** Puts the device on the black list, or takes it off; true when it gets pushes again. */
    private static synchronized void updateBlackList(HttpExchange exchange) throws IOException {
        String key = ServiceServer.form(exchange).get("key");
        boolean removed = sBlackList.remove(key);
        if (!removed) {
            sBlackList.add(key);
        }
        ServiceServer.reply(exchange, json("status", 0, "data", removed));
    }

    private static synchronized void bind(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            ServiceServer.reply(exchange, json("status", 1001, "msg", "The login has expired", "data", false));
            return;
        }
        holder(account).pushToken = form.get("token");
        for (String id : form.getOrDefault("message_ids", "").split(",")) {
            if (!id.isEmpty()) {
                holder(account).reportedMessages.add(id);
            }
        }
        ServiceServer.reply(exchange, json("status", 0, "data", true));
    }

    private static synchronized void listMessages(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        Set<String> types = new HashSet<>(List.of(form.getOrDefault("types", "").split(",")));
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject message : holder(account).messages) {
            if (types.contains(String.valueOf(message.optInt("type")))) {
                chosen.add(message);
            }
        }
        int start = Math.min(chosen.size(), Integer.parseInt(form.getOrDefault("start", "0")));
        int end = Math.min(chosen.size(), start + Integer.parseInt(form.getOrDefault("count", "0")));
        ServiceServer.reply(exchange, json("status", 0, "items", new JSONArray(chosen.subList(start, end)),
                "more", end < chosen.size()));
    }

    private static synchronized void readMessages(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        String upTo = form.getOrDefault("up_to", "");
        if (upTo.compareTo(holder(account).readUpTo) > 0) {
            holder(account).readUpTo = upTo;
        }
        ServiceServer.reply(exchange, json("status", 0));
    }

    private static synchronized void deleteMessages(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        Set<String> ids = new HashSet<>(List.of(form.getOrDefault("ids", "").split(",")));
        holder(account).messages.removeIf(message -> ids.contains(message.optString("id")));
        ServiceServer.reply(exchange, json("status", 0));
    }

    /**
     * Takes a book's progress or annotations made on the version held (a negative version only
     * reads); one made on another version is a conflict (status 2) answered with what is held.
     */
    private static synchronized void syncReading(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        String key = form.get("kind") + "/" + form.get("book_id");
        JSONObject held = holder(account).reading.getOrDefault(key, json("version", 0, "data", new JSONObject()));
        long version = Long.parseLong(form.getOrDefault("version", "0"));
        if (version < 0) {
            ServiceServer.reply(exchange, json("status", 0, "value", held));
        } else if (version != held.optLong("version")) {
            ServiceServer.reply(exchange, json("status", 2, "msg", "A newer copy is in the cloud", "value", held));
        } else {
            JSONObject stored = json("version", version + 1, "data", parse(form.get("data")));
            holder(account).reading.put(key, stored);
            System.out.println("stand-in server: reading " + key + " from " + account + ": " + stored);
            if ("progress".equals(form.get("kind"))) {
                String book = form.get("book_id");
                holder(account).readBooks.remove(book);
                holder(account).readBooks.put(book, json("book_id", book, "title", form.getOrDefault("name", ""),
                        "time", System.currentTimeMillis() / 1000));
            }
            ServiceServer.reply(exchange, json("status", 0, "value", stored));
        }
    }

    /** The books whose progress the account synced, the last read first, read at or before "before" (seconds; 0 for any). */
    private static synchronized void readBooks(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        long before = Long.parseLong(form.getOrDefault("before", "0"));
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject book : holder(account).readBooks.values()) {
            if (before == 0 || book.optLong("time") <= before) {
                chosen.add(0, book);
            }
        }
        int count = Math.min(chosen.size(), Integer.parseInt(form.getOrDefault("count", "0")));
        ServiceServer.reply(exchange, json("status", 0, "items", new JSONArray(chosen.subList(0, count)),
                "more", count < chosen.size()));
    }

    private static synchronized void removeReadBook(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        if (account == null) {
            expired(exchange);
            return;
        }
        boolean removed = holder(account).readBooks.remove(form.get("book_id")) != null;
        ServiceServer.reply(exchange, removed ? json("status", 0) : json("status", 1, "msg", "The book was not read"));
    }

    private static void expired(HttpExchange exchange) throws IOException {
        ServiceServer.reply(exchange, json("status", 1001, "msg", "The login has expired"));
    }

    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject json(Object... kv) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            ServiceServer.put(json, (String) kv[i], kv[i + 1]);
        }
        return json;
    }
}
