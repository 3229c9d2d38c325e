package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's daily sign-in service, part of ServiceServer: each account's sign-in days,
 * kept in memory. A week runs Monday (day 1) to Sunday (day 7) in the caller's time zone; a sign-in
 * gives the day's number times 10 coins, and day 7 a lottery instead. The shelf's event row is one
 * reading event that ends a week after the server started. Resigning a missed day is paid through
 * the payment stand-in, which answers unpaid.
 */
public final class SignInService {
    /** What the server holds of one account: each signed-in date, with the coins it gave. */
    static final class Record {
        final TreeMap<LocalDate, Integer> days = new TreeMap<>();
    }

    private static final Map<String, Record> sRecords = new ConcurrentHashMap<>();
    private static final long EVENT_END = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;

    private SignInService() {
    }

    static void register(HttpServer server) {
        server.createContext("/signin/sign", exchange -> week(exchange, true));
        server.createContext("/signin/query", exchange -> week(exchange, false));
        server.createContext("/signin/event", SignInService::event);
        server.createContext("/signin/days", exchange -> count(exchange, "days"));
        server.createContext("/signin/points", exchange -> count(exchange, "points"));
        server.createContext("/signin/daily", exchange -> count(exchange, "daily"));
        server.createContext("/signin/shares", exchange -> count(exchange, "shares"));
        server.createContext("/signin/resign", SignInService::resign);
    }

    /** The caller's record, or null (and an answer sent) for a call without a signed-in account. */
    private static Record record(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        if (caller == null || caller.startsWith("anonymous:")) {
            ServiceServer.reply(exchange, status(1001, "Log in first"));
            return null;
        }
        return sRecords.computeIfAbsent(caller, name -> new Record());
    }

    private static void week(HttpExchange exchange, boolean sign) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        Record record = record(exchange);
        if (record == null) {
            return;
        }
        long time = Long.parseLong(form.getOrDefault("time", String.valueOf(System.currentTimeMillis())));
        int offset = Integer.parseInt(form.getOrDefault("tz_offset", "0"));
        LocalDate today = Instant.ofEpochMilli(time + offset).atZone(ZoneOffset.UTC).toLocalDate();
        int day = today.getDayOfWeek().getValue();
        JSONObject json = status(0, null);
        JSONArray rewards = new JSONArray();
        synchronized (record) {
            if (sign && !record.days.containsKey(today)) {
                int coins = day == 7 ? 0 : day * 10;
                record.days.put(today, coins);
                rewards.put(day == 7 ? "lottery" : coins + " coins");
            }
            JSONArray flags = new JSONArray();
            for (int i = 1; i <= 7; i++) {
                flags.put(record.days.containsKey(today.plusDays(i - day)));
            }
            ServiceServer.put(json, "sign_status", flags);
        }
        ServiceServer.put(json, "today", day);
        ServiceServer.put(json, "lottery", day == 7 && record.days.containsKey(today));
        ServiceServer.put(json, "reward", rewards);
        ServiceServer.reply(exchange, json);
    }

    private static void event(HttpExchange exchange) throws IOException {
        JSONObject json = status(0, null);
        JSONObject event = new JSONObject();
        ServiceServer.put(event, "title", "Reading week: read 3 books");
        ServiceServer.put(event, "button_text", "Join");
        ServiceServer.put(event, "url", "/events/reading-week");
        ServiceServer.put(event, "end_time", EVENT_END);
        ServiceServer.put(json, "event", event);
        ServiceServer.reply(exchange, json);
    }

    private static void count(HttpExchange exchange, String what) throws IOException {
        ServiceServer.form(exchange);
        Record record = record(exchange);
        if (record == null) {
            return;
        }
        int count = 0;
        synchronized (record) {
            for (int coins : record.days.values()) {
                count += what.equals("days") ? 1 : what.equals("shares") ? 0 : coins;
            }
        }
        JSONObject json = status(0, null);
        ServiceServer.put(json, "count", count);
        ServiceServer.reply(exchange, json);
    }

    /** A resign is an order the payment stand-in takes: it always answers unpaid, and no day is signed. */
    private static void resign(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        if (record(exchange) == null) {
            return;
        }
        JSONObject json = status(3, "unpaid");
        ServiceServer.put(json, "price", Integer.parseInt(form.getOrDefault("price", "0")));
        ServiceServer.put(json, "payment", form.getOrDefault("payment", ""));
        ServiceServer.reply(exchange, json);
    }

    private static JSONObject status(int code, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", code);
        if (message != null) {
            ServiceServer.put(json, "msg", message);
        }
        return json;
    }
}
