package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's shelf services, which can't be had here (part of the server behind
 * ServiceUrls): each account's shelf records with per-kind versions and info tokens, the daily
 * sign-in week and its lottery (with the account's sign-in days and coins; a resign of missed days
 * is paid through the payment stand-in, which answers unpaid), the cloud drive's files, and the book-info service over the books
 * it holds (each with one text file of chapters). Everything is kept in memory and answered from
 * what was held or sent.
 */
public final class ShelfService {
    /** One shelf record as the server keeps it. */
    static final class Record {
        String data;
        long version;
        int deleted;
        long updateTime;
    }

    /** One record kind of an account: its version counter, info token and records. */
    static final class Kind {
        long version = 0;
        String info = "";
        final Map<String, Record> records = new LinkedHashMap<>();
    }

    /** A file on the drive. */
    static final class DriveFile {
        byte[] bytes;
        long modified;
    }

    /** What the server holds for one account. */
    private static long sDayShift = 0;

    static final class Holder {
        final Map<Integer, Kind> kinds = new HashMap<>();
        final TreeMap<Long, Integer> signedDays = new TreeMap<>();
        long drawnWeek = -1;
        boolean resignPaid = false;
        final Map<String, DriveFile> drive = new TreeMap<>();
    }

    /** The books the server holds: id, title, author. */
    private static final String[][] BOOKS = {
            {"1001", "The River Road", "Ann Lee"},
            {"1002", "Winter Letters", "Bo Chen"},
            {"1003", "A Small Garden", "Cy Park"},
            {"1004", "Night Trains", "Di Wu"},
            {"1005", "The Glass House", "Ed Moss"},
    };
    private static final long DAY = 24L * 3600 * 1000;
    private static final Map<String, Holder> sAccounts = new ConcurrentHashMap<>();
    private static final long sEventEnd = System.currentTimeMillis() + DAY;

    private ShelfService() {
    }

    interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    static void register(HttpServer server) {
        server.createContext("/shelf/fetch", wrap(ShelfService::fetch));
        server.createContext("/shelf/push", wrap(ShelfService::push));
        server.createContext("/book/info", wrap(ShelfService::bookInfo));
        server.createContext("/book/files", wrap(ShelfService::bookFiles));
        server.createContext("/book/file", wrap(ShelfService::bookFile));
        server.createContext("/signin/", wrap(ShelfService::signIn));
        server.createContext("/drive/", wrap(ShelfService::drive));
    }

    private static HttpHandler wrap(Handler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        };
    }

    private static Holder holder(String account) {
        return sAccounts.computeIfAbsent(account, name -> new Holder());
    }

    private static Kind kind(Holder holder, int type) {
        return holder.kinds.computeIfAbsent(type, t -> new Kind());
    }

    // ---- shelf records

    private static synchronized void fetch(HttpExchange exchange) throws Exception {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        JSONObject json = new JSONObject();
        if (account == null) {
            ServiceServer.put(json, "status", 1);
            ServiceServer.put(json, "msg", "The login has expired");
        } else {
            Holder holder = holder(account);
            JSONArray results = new JSONArray();
            JSONArray requests = new JSONArray(form.get("requests"));
            for (int i = 0; i < requests.length(); i++) {
                JSONObject request = requests.getJSONObject(i);
                int type = request.getInt("type");
                Kind kind = kind(holder, type);
                JSONArray items = new JSONArray();
                for (Map.Entry<String, Record> entry : kind.records.entrySet()) {
                    Record record = entry.getValue();
                    if (record.version > request.getLong("version")) {
                        items.put(new JSONObject().put("type", type).put("item_id", entry.getKey()).put("data", record.data)
                                .put("version", record.version).put("delete_flag", record.deleted).put("update_time", record.updateTime));
                    }
                }
                results.put(new JSONObject().put("type", type).put("info", kind.info).put("items", items));
            }
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "results", results);
        }
        ServiceServer.reply(exchange, json);
    }

    /** A push based on an older info token than the kind's is refused whole with 209. */
    private static synchronized void push(HttpExchange exchange) throws Exception {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        JSONObject json = new JSONObject();
        if (account == null) {
            ServiceServer.put(json, "status", 1);
            ServiceServer.put(json, "msg", "The login has expired");
            ServiceServer.reply(exchange, json);
            return;
        }
        Holder holder = holder(account);
        JSONArray requests = new JSONArray(form.get("requests"));
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            if (!kind(holder, request.getInt("type")).info.equals(request.optString("info"))) {
                ServiceServer.put(json, "status", 209);
                ServiceServer.put(json, "msg", "The shelf changed; fetch it first");
                ServiceServer.reply(exchange, json);
                return;
            }
        }
        JSONArray results = new JSONArray();
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            int type = request.getInt("type");
            Kind kind = kind(holder, type);
            kind.version++;
            kind.info = "t" + kind.version;
            JSONArray items = request.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                Record record = kind.records.computeIfAbsent(item.getString("item_id"), id -> new Record());
                record.data = item.optString("data");
                record.deleted = item.getInt("sync_action") == 3 ? 1 : item.optInt("delete_flag");
                record.updateTime = item.optLong("update_time");
                record.version = kind.version;
            }
            results.put(new JSONObject().put("type", type).put("info", kind.info).put("version", kind.version));
        }
        ServiceServer.put(json, "status", 0);
        ServiceServer.put(json, "results", results);
        ServiceServer.reply(exchange, json);
    }

    // ---- books

    private static String[] book(String id) {
        for (String[] book : BOOKS) {
            if (book[0].equals(id)) {
                return book;
            }
        }
        return null;
    }

    /** A book's one file: three chapters of text made from its title. */
    private static byte[] bookText(String[] book) {
        StringBuilder text = new StringBuilder();
        for (int chapter = 1; chapter <= 3; chapter++) {
            text.append("# Chapter ").append(chapter).append('\n');
            for (int line = 0; line < 200; line++) {
                text.append(book[1]).append(", chapter ").append(chapter).append(", line ").append(line).append('\n');
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bookInfo(HttpExchange exchange) throws Exception {
        Map<String, String> form = ServiceServer.form(exchange);
        JSONArray books = new JSONArray();
        for (String id : form.getOrDefault("ids", "").split(",")) {
            String[] book = book(id);
            if (book != null) {
                books.put(new JSONObject().put("book_id", book[0]).put("title", book[1]).put("author", book[2])
                        .put("cover", "/book/cover/" + book[0]));
            }
        }
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", 0);
        ServiceServer.put(json, "books", books);
        ServiceServer.reply(exchange, json);
    }

    private static void bookFiles(HttpExchange exchange) throws Exception {
        String[] book = book(ServiceServer.form(exchange).get("book_id"));
        JSONObject json = new JSONObject();
        if (book == null) {
            ServiceServer.put(json, "status", 3);
            ServiceServer.put(json, "msg", "No such book");
        } else {
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "files", new JSONArray().put(new JSONObject().put("path", "text")
                    .put("sha1", sha1(bookText(book))).put("file_name", book[0] + ".txt")));
        }
        ServiceServer.reply(exchange, json);
    }

    /** Sends the file only to a request whose sha1 header names it. */
    private static void bookFile(HttpExchange exchange) throws Exception {
        String[] book = book(ServiceServer.form(exchange).get("book_id"));
        byte[] bytes = book == null ? null : bookText(book);
        if (bytes == null || !sha1(bytes).equals(exchange.getRequestHeaders().getFirst("sha1"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        sendBytes(exchange, bytes);
    }

    // ---- daily sign-in

    /**
     * The sign-in week is the 7 days from a day whose number (days since 1970) is a multiple of 7;
     * the client's clock must be within 10 minutes of the server's (else code 14).
     */
    private static synchronized void signIn(HttpExchange exchange) throws Exception {
        String action = exchange.getRequestURI().getPath().substring("/signin/".length());
        Map<String, String> form = ServiceServer.form(exchange);
        JSONObject json = new JSONObject();
        if (action.equals("event")) {
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "event", new JSONObject().put("title", "Sign in 7 days for a lottery draw")
                    .put("button_text", "Sign in").put("url", "/signin/rules").put("end_time", sEventEnd));
            ServiceServer.reply(exchange, json);
            return;
        }
        String account = ServiceServer.caller(exchange);
        if (account != null && !account.startsWith("anonymous:") && signInCount(exchange, action, holder(account), form)) {
            return;
        }
        long now = System.currentTimeMillis();
        long clientTime = Long.parseLong(form.getOrDefault("time", "0"));
        if (account == null || account.startsWith("anonymous:")) {
            ServiceServer.put(json, "status", 1001);
            ServiceServer.put(json, "msg", "Log in first");
        } else if (Math.abs(clientTime - now) > 10 * 60 * 1000) {
            ServiceServer.put(json, "status", 14);
            ServiceServer.put(json, "msg", "");
        } else {
            Holder holder = holder(account);
            long day = (now + Long.parseLong(form.getOrDefault("tz_offset", "0"))) / DAY + sDayShift;
            long week = day / 7;
            JSONArray rewards = new JSONArray();
            if (action.equals("sign") && !holder.signedDays.containsKey(day)) {
                int streak = 1;
                while (day - streak >= week * 7 && holder.signedDays.containsKey(day - streak)) {
                    streak++;
                }
                holder.signedDays.put(day, streak == 7 ? 0 : streak * 5);
                rewards.put(streak == 7 ? "lottery" : (streak * 5) + " coins");
            } else if (action.equals("lottery") && lotteryDue(holder, day, week)) {
                holder.drawnWeek = week;
                rewards.put(BOOKS[(int) (week % BOOKS.length)][1] + " free for 7 days");
            }
            JSONArray status = new JSONArray();
            for (long each = week * 7; each < week * 7 + 7; each++) {
                status.put(holder.signedDays.containsKey(each));
            }
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "sign_status", status);
            ServiceServer.put(json, "today", (int) (day - week * 7) + 1);
            ServiceServer.put(json, "lottery", lotteryDue(holder, day, week));
            ServiceServer.put(json, "reward", rewards);
        }
        ServiceServer.reply(exchange, json);
    }

    /** Answers the account's counters (days, points, daily, shares) and a resign; false for other actions. */
    private static boolean signInCount(HttpExchange exchange, String action, Holder holder, Map<String, String> form)
            throws IOException {
        JSONObject json = new JSONObject();
        if (action.equals("resign")) {
            json = resignOrder(holder, form);
        } else if (action.equals("days") || action.equals("points") || action.equals("daily") || action.equals("shares")) {
            int count = 0;
            for (int coins : holder.signedDays.values()) {
                count += action.equals("days") ? 1 : action.equals("shares") ? 0 : coins;
            }
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "count", count);
        } else {
            return false;
        }
        ServiceServer.reply(exchange, json);
        return true;
    }

    /** A resign order of missed days: the payment stand-in takes no payment, so it answers unpaid (status 3), unless a test marked it paid. */
    static synchronized JSONObject resignOrder(String account, Map<String, String> form) {
        return resignOrder(holder(account), form);
    }

    private static JSONObject resignOrder(Holder holder, Map<String, String> form) {
        JSONObject json = new JSONObject();
        boolean paid = holder.resignPaid;
        if (paid) {
            holder.resignPaid = false;
            signDaysBefore(holder);
        }
        ServiceServer.put(json, "status", paid ? 0 : 3);
        ServiceServer.put(json, "msg", paid ? "" : "unpaid");
        ServiceServer.put(json, "price", Integer.parseInt(form.getOrDefault("price", "0")));
        ServiceServer.put(json, "payment", form.getOrDefault("payment", ""));
        return json;
    }

    /** Moves the calendar (not the clock) so that today is the day (1 to 7) of its week; 0 goes back to the real calendar. */
    public static synchronized void setWeekDay(int weekDay) {
        long day = (System.currentTimeMillis() + java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis())) / DAY;
        sDayShift = weekDay == 0 ? 0 : ((weekDay - 1 - day % 7) + 7) % 7;
    }

    /** Signs the account in on the days of this week before today, as its sign-ins on those days would have. */
    public static synchronized void signDaysBefore(String account) {
        signDaysBefore(holder(account));
    }

    private static void signDaysBefore(Holder holder) {
        long day = (System.currentTimeMillis() + java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis())) / DAY + sDayShift;
        for (long each = day / 7 * 7; each < day; each++) {
            holder.signedDays.putIfAbsent(each, (int) (each - day / 7 * 7 + 1) * 5);
        }
    }

    /** The account's next resign is paid, as only a test's own call makes it. */
    public static synchronized void setResignPaid(String account) {
        holder(account).resignPaid = true;
    }

    private static boolean lotteryDue(Holder holder, long day, long week) {
        return day == week * 7 + 6 && holder.signedDays.subMap(week * 7, week * 7 + 7).size() == 7 && holder.drawnWeek != week;
    }

    // ---- cloud drive

    private static synchronized void drive(HttpExchange exchange) throws Exception {
        String action = exchange.getRequestURI().getPath().substring("/drive/".length());
        Map<String, String> query = query(exchange);
        String account = ServiceServer.caller(exchange);
        JSONObject json = new JSONObject();
        if (account == null || account.startsWith("anonymous:")) {
            exchange.getRequestBody().close();
            ServiceServer.put(json, "status", 1001);
            ServiceServer.put(json, "msg", "The login has expired");
            ServiceServer.reply(exchange, json);
            return;
        }
        Map<String, DriveFile> drive = holder(account).drive;
        String path = query.getOrDefault("path", "");
        if (action.equals("upload")) {
            DriveFile file = new DriveFile();
            file.bytes = readAll(exchange.getRequestBody());
            file.modified = System.currentTimeMillis();
            drive.put(path, file);
            System.out.println("cloud drive: " + account + " put " + path + " (" + file.bytes.length + " bytes)");
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "file", entry(path, file));
        } else if (action.equals("file")) {
            DriveFile file = drive.get(path);
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                sendBytes(exchange, file.bytes);
            }
            return;
        } else {
            String dir = query.getOrDefault("dir", "") + "/";
            JSONArray files = new JSONArray();
            for (Map.Entry<String, DriveFile> each : drive.entrySet()) {
                if (each.getKey().startsWith(dir) && each.getKey().indexOf('/', dir.length()) < 0) {
                    files.put(entry(each.getKey(), each.getValue()));
                }
            }
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "files", files);
        }
        ServiceServer.reply(exchange, json);
    }

    /** Puts a file on an account's drive, as another device of the account would. */
    public static synchronized void putDriveFile(String account, String path, byte[] bytes) {
        DriveFile file = new DriveFile();
        file.bytes = bytes;
        file.modified = System.currentTimeMillis();
        holder(account).drive.put(path, file);
    }

    private static JSONObject entry(String path, DriveFile file) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "path", path);
        ServiceServer.put(json, "size", file.bytes.length);
        ServiceServer.put(json, "modified", file.modified);
        return json;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = body.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }

    private static void sendBytes(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
