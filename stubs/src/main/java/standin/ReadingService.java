package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the services the reading page calls, part of ServiceServer: each account's comments
 * (a score and text a book) and the summary made from all of them, the books and topics recommended
 * beside a book (from the stand-in store's catalogue, by category), books' current ids (a renamed
 * book answers its new id) and the error reports readers send.
 */
public final class ReadingService {
    /** Comments by book id, then by account. */
    private static final Map<String, Map<String, JSONObject>> sComments = new ConcurrentHashMap<>();
    private static final Map<String, String> sRenamed = new ConcurrentHashMap<>();
    private static final List<String> sReports = new CopyOnWriteArrayList<>();
    /** The ads held: each a link (id, title, path on this server) or an app (title, package). */
    private static final String[][] LINK_ADS = {{"ad-autumn", "Autumn reading week in the store", "/store/page/autumn"}};
    private static final String[][] APP_ADS = {{"Word Puzzle", "com.example.wordpuzzle"}};

    private ReadingService() {
    }

    static void register(HttpServer server) {
        server.createContext("/comment/mine", ReadingService::mine);
        server.createContext("/comment/publish", ReadingService::publish);
        server.createContext("/comment/report", ReadingService::report);
        server.createContext("/store/api/comment/summary", ReadingService::summary);
        server.createContext("/store/api/book/related", ReadingService::related);
        server.createContext("/store/api/book/topics", ReadingService::topics);
        server.createContext("/store/api/book/new_id", ReadingService::newId);
        server.createContext("/store/api/ads/reading", ReadingService::ads);
        server.createContext("/ad/files", ReadingService::adFile);
    }

    /** The store gives the book a new id; the old one still answers it. */
    public static void renameBook(String oldId, String newId) {
        sRenamed.put(oldId, newId);
    }

    /** The reports sent, each "account|book|page|text". */
    public static List<String> reports() {
        return sReports;
    }

    private static JSONObject status(int status, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", status);
        ServiceServer.put(json, "msg", message);
        return json;
    }

    private static void mine(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        if (caller == null) {
            ServiceServer.reply(exchange, status(1001, "Log in first"));
            return;
        }
        JSONObject json = status(0, "");
        JSONObject comment = sComments.getOrDefault(ServiceServer.form(exchange).get("book_id"), Map.of()).get(caller);
        if (comment != null) {
            ServiceServer.put(json, "comment", comment);
        }
        ServiceServer.reply(exchange, json);
    }

    private static synchronized void publish(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        Map<String, String> form = ServiceServer.form(exchange);
        int score = number(form.get("score"), 0);
        if (caller == null) {
            ServiceServer.reply(exchange, status(1001, "Log in first"));
            return;
        } else if (score < 1 || score > 5) {
            ServiceServer.reply(exchange, status(2, "A score is from 1 to 5"));
            return;
        }
        String bookId = form.getOrDefault("book_id", "");
        Map<String, JSONObject> comments = sComments.computeIfAbsent(bookId, id -> new ConcurrentHashMap<>());
        JSONObject old = comments.get(caller);
        JSONObject comment = new JSONObject();
        ServiceServer.put(comment, "comment_id", old != null ? old.optString("comment_id") : bookId + "-" + caller);
        ServiceServer.put(comment, "score", score);
        ServiceServer.put(comment, "content", form.getOrDefault("content", ""));
        ServiceServer.put(comment, "user_id", caller);
        ServiceServer.put(comment, "nick_name", caller.substring(caller.indexOf(':') + 1));
        ServiceServer.put(comment, "publish_time", old != null ? old.optLong("publish_time") : System.currentTimeMillis() / 1000);
        comments.put(caller, comment);
        JSONObject json = status(0, "");
        ServiceServer.put(json, "comment", comment);
        ServiceServer.reply(exchange, json);
    }

    private static void report(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        if (form.getOrDefault("content", "").trim().isEmpty()) {
            ServiceServer.reply(exchange, status(2, "The report is empty"));
            return;
        }
        sReports.add(ServiceServer.caller(exchange) + "|" + form.get("book_id") + "|" + form.get("page") + "|" + form.get("content"));
        ServiceServer.reply(exchange, status(0, ""));
    }

    private static void summary(HttpExchange exchange) throws IOException {
        Map<String, JSONObject> comments = sComments.getOrDefault(ServiceServer.form(exchange).get("book_id"), Map.of());
        int total = 0;
        int texts = 0;
        for (JSONObject comment : comments.values()) {
            total += comment.optInt("score");
            texts += comment.optString("content").isEmpty() ? 0 : 1;
        }
        JSONObject data = new JSONObject();
        ServiceServer.put(data, "score_count", comments.size());
        ServiceServer.put(data, "comment_count", texts);
        ServiceServer.put(data, "score", comments.isEmpty() ? 0 : total / (double) comments.size());
        JSONObject json = status(0, "");
        ServiceServer.put(json, "data", data);
        ServiceServer.reply(exchange, json);
    }

    /** The catalogue's categories, the book's own first, each with its books but the book itself. */
    private static List<JSONObject> categories(String bookId) {
        StoreService.Book book = StoreService.sCatalogue.get(bookId);
        List<String> names = new ArrayList<>();
        if (book != null) {
            names.add(book.category);
        }
        for (StoreService.Book each : StoreService.sCatalogue.values()) {
            if (!names.contains(each.category)) {
                names.add(each.category);
            }
        }
        List<JSONObject> categories = new ArrayList<>();
        for (String name : names) {
            JSONArray books = new JSONArray();
            for (StoreService.Book each : StoreService.sCatalogue.values()) {
                if (each.category.equals(name) && !each.id.equals(bookId)) {
                    books.put(each.toJson(false));
                }
            }
            JSONObject category = new JSONObject();
            ServiceServer.put(category, "category", name);
            ServiceServer.put(category, "books", books);
            categories.add(category);
        }
        return categories;
    }

    private static void related(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        List<JSONObject> categories = categories(form.get("book_id"));
        JSONArray items = new JSONArray();
        for (int i = 0; i < Math.min(number(form.get("count"), 1), categories.size()); i++) {
            items.put(categories.get(i));
        }
        JSONObject json = status(0, "");
        ServiceServer.put(json, "items", items);
        ServiceServer.reply(exchange, json);
    }

    private static void topics(HttpExchange exchange) throws IOException {
        JSONArray items = new JSONArray();
        for (JSONObject category : categories(ServiceServer.form(exchange).get("book_id"))) {
            JSONArray books = category.optJSONArray("books");
            if (books.length() == 0) {
                continue;
            }
            JSONObject topic = new JSONObject();
            String name = category.optString("category");
            ServiceServer.put(topic, "id", name);
            ServiceServer.put(topic, "title", name);
            ServiceServer.put(topic, "link", "store/category/" + name);
            ServiceServer.put(topic, "banner", books.optJSONObject(0).optString("cover"));
            ServiceServer.put(topic, "books", books);
            items.put(topic);
        }
        JSONObject json = status(0, "");
        ServiceServer.put(json, "items", items);
        ServiceServer.reply(exchange, json);
    }

    private static void newId(HttpExchange exchange) throws IOException {
        String bookId = ServiceServer.form(exchange).getOrDefault("book_id", "");
        JSONObject json = status(0, "");
        ServiceServer.put(json, "new_id", sRenamed.getOrDefault(bookId, bookId));
        ServiceServer.reply(exchange, json);
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The ads the reader shows, their addresses on this server. */
    private static void ads(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JSONArray links = new JSONArray();
        for (String[] ad : LINK_ADS) {
            JSONObject link = new JSONObject();
            ServiceServer.put(link, "id", ad[0]);
            ServiceServer.put(link, "title", ad[1]);
            ServiceServer.put(link, "click_url", base + ad[2]);
            links.put(link);
        }
        JSONArray apps = new JSONArray();
        for (String[] ad : APP_ADS) {
            JSONObject app = new JSONObject();
            ServiceServer.put(app, "title", ad[0]);
            ServiceServer.put(app, "package_name", ad[1]);
            ServiceServer.put(app, "download_url", "/ad/files/" + ad[1] + ".apk");
            apps.put(app);
        }
        JSONObject json = status(0, "");
        ServiceServer.put(json, "links", links);
        ServiceServer.put(json, "apps", apps);
        ServiceServer.reply(exchange, json);
    }

    /** An ad app's package file: a placeholder that names the package. */
    private static void adFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/ad/files/".length());
        boolean known = false;
        for (String[] ad : APP_ADS) {
            known |= name.equals(ad[1] + ".apk");
        }
        byte[] bytes = ("package " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(known ? 200 : 404, known ? bytes.length : -1);
        if (known) {
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
