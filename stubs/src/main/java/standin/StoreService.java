package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's store and statistics services, part of ServiceServer: a small catalogue of
 * books held in memory (book and serial details, category lists, authors and their books), and the
 * daily statistics that each caller sends, kept per caller.
 */
public final class StoreService {
    /** A book of the catalogue; a serial has chapters. */
    static final class Book {
        final String id;
        final String title;
        final String category;
        final String[] authors;
        final String[] authorIds;
        final int price;
        final int chapters;
        final boolean finished;

        Book(String id, String title, String category, String[] authors, String[] authorIds, int price, int chapters, boolean finished) {
            this.id = id;
            this.title = title;
            this.category = category;
            this.authors = authors;
            this.authorIds = authorIds;
            this.price = price;
            this.chapters = chapters;
            this.finished = finished;
        }

        JSONObject toJson(boolean full) {
            JSONObject json = new JSONObject();
            ServiceServer.put(json, "book_id", id);
            ServiceServer.put(json, "title", title);
            ServiceServer.put(json, "authors", String.join(", ", authors));
            ServiceServer.put(json, "cover", "/store/cover/" + id);
            if (full) {
                ServiceServer.put(json, "summary", title + " by " + String.join(" and ", authors) + ", in " + category + ".");
                ServiceServer.put(json, "price", price);
                ServiceServer.put(json, "audio", category.equals("audio"));
            }
            return json;
        }
    }

    static final String TEXT_BOOK = "1003";
    static final Map<String, Book> sCatalogue = new LinkedHashMap<>();
    private static final Map<String, List<String>> sDailyStats = new ConcurrentHashMap<>();

    static {
        add(new Book("b-sea-01", "The Quiet Sea", "fiction", new String[] {"Lin Wen"}, new String[] {"a-lin"}, 300, 0, true));
        add(new Book("b-river-02", "River Towns", "fiction", new String[] {"Lin Wen"}, new String[] {"a-lin"}, 0, 12, false));
        add(new Book("b-stars-03", "Counting Stars", "science", new String[] {"Ma Ke"}, new String[] {"a-ma"}, 450, 0, true));
        add(new Book("b-garden-04", "Winter Garden", "fiction", new String[] {"Lin Wen", "Ma Ke"}, new String[] {"a-lin", "a-ma"}, 200, 0, true));
        add(new Book("b-coast-05", "Salt Coast", "fiction", new String[] {"Zhao Yu"}, new String[] {"a-zhao"}, 150, 0, true));
        // A book of the China Mobile reading service: its id is digits only.
        add(new Book("30001", "Mountain Letters", "fiction", new String[] {"Zhao Yu"}, new String[] {"a-zhao"}, 0, 8, true));
        // A comic of the comic SDK's server (standin.ComicServer), which holds its pictures.
        add(new Book("2001", "The Lighthouse", "comic", new String[] {"Ann Lee"}, new String[] {"a-lee"}, 0, 2, true));
        // A book of the shelf stand-in's book-info service, which serves its text; its page sends its detail with its Get.
        add(new Book(TEXT_BOOK, "A Small Garden", "fiction", new String[] {"Cy Park"}, new String[] {"a-park"}, 0, 0, true));
    }

    private StoreService() {
    }

    private static void add(Book book) {
        sCatalogue.put(book.id, book);
    }

    static void register(HttpServer server) {
        server.createContext("/store/api/book/detail", StoreService::bookDetail);
        server.createContext("/store/api/fiction/detail", StoreService::fictionDetail);
        server.createContext("/store/api/category/books", StoreService::categoryBooks);
        server.createContext("/store/api/book/authors", StoreService::bookAuthors);
        server.createContext("/store/api/author/books", StoreService::authorBooks);
        server.createContext("/stats/daily", StoreService::dailyStats);
    }

    /** The catalogue's titles, oldest first (other stand-ins add their books too): a test's own call. */
    public static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Book book : sCatalogue.values()) {
            titles.add(book.title);
        }
        return titles;
    }

    /** The statistics batches a caller sent ("anonymous:ID" for a device's anonymous account), oldest first. */
    public static synchronized List<String> dailyStats(String caller) {
        return new ArrayList<>(sDailyStats.getOrDefault(caller, new ArrayList<>()));
    }

    private static JSONObject status(int status, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", status);
        if (message != null) {
            ServiceServer.put(json, "msg", message);
        }
        return json;
    }

    static JSONObject detail(Book book) {
        JSONObject data = new JSONObject();
        ServiceServer.put(data, "book", book.toJson(true));
        ServiceServer.put(data, "author_ids", new JSONArray(Arrays.asList(book.authorIds)));
        JSONArray related = new JSONArray();
        for (Book other : sCatalogue.values()) {
            if (other != book && other.category.equals(book.category) && related.length() < 3) {
                related.put(other.toJson(false));
            }
        }
        ServiceServer.put(data, "related", related);
        return data;
    }

    private static void bookDetail(HttpExchange exchange) throws IOException {
        Book book = sCatalogue.get(ServiceServer.form(exchange).get("book_id"));
        JSONObject json = book == null ? status(1004, "No such book") : status(0, null);
        if (book != null) {
            ServiceServer.put(json, "data", detail(book));
        }
        ServiceServer.reply(exchange, json);
    }

    /** A serial's detail with count chapter titles from start (all from the first when -1), last first for sort 1. */
    private static void fictionDetail(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        Book book = sCatalogue.get(form.get("book_id"));
        if (book == null) {
            ServiceServer.reply(exchange, status(1004, "No such book"));
            return;
        }
        JSONObject data = detail(book);
        ServiceServer.put(data, "chapter_count", book.chapters);
        ServiceServer.put(data, "finished", book.finished);
        int start = Math.max(0, number(form.get("start"), 0));
        int count = number(form.get("count"), -1);
        JSONArray chapters = new JSONArray();
        for (int i = start; i < book.chapters && (count < 0 || chapters.length() < count); ++i) {
            int index = "1".equals(form.get("sort")) ? book.chapters - 1 - i : i;
            chapters.put("Chapter " + (index + 1));
        }
        ServiceServer.put(data, "chapters", chapters);
        JSONObject json = status(0, null);
        ServiceServer.put(json, "data", data);
        ServiceServer.reply(exchange, json);
    }

    private static void categoryBooks(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        List<Book> books = new ArrayList<>();
        for (Book book : sCatalogue.values()) {
            if (book.category.equals(form.get("category_id"))) {
                books.add(book);
            }
        }
        ServiceServer.reply(exchange, page(books, number(form.get("offset"), 0), number(form.get("limit"), books.size())));
    }

    private static void bookAuthors(HttpExchange exchange) throws IOException {
        Book book = sCatalogue.get(ServiceServer.form(exchange).get("book_id"));
        JSONObject json = status(0, null);
        ServiceServer.put(json, "author_ids", new JSONArray(book == null ? new ArrayList<String>() : Arrays.asList(book.authorIds)));
        ServiceServer.reply(exchange, json);
    }

    /** An author's books, with "filter" the number the author has in all. */
    private static void authorBooks(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        List<Book> books = new ArrayList<>();
        for (Book book : sCatalogue.values()) {
            if (Arrays.asList(book.authorIds).contains(form.get("author_id"))) {
                books.add(book);
            }
        }
        JSONObject json = page(books, number(form.get("offset"), 0), number(form.get("count"), books.size()));
        ServiceServer.put(json, "filter", books.size());
        ServiceServer.reply(exchange, json);
    }

    private static JSONObject page(List<Book> books, int offset, int limit) {
        JSONArray items = new JSONArray();
        for (int i = Math.max(0, offset); i < books.size() && items.length() < limit; ++i) {
            items.put(books.get(i).toJson(false));
        }
        JSONObject json = status(0, null);
        ServiceServer.put(json, "items", items);
        ServiceServer.put(json, "more", Math.max(0, offset) + items.length() < books.size());
        return json;
    }

    private static synchronized void dailyStats(HttpExchange exchange) throws IOException {
        String data = ServiceServer.form(exchange).get("data");
        String caller = ServiceServer.caller(exchange);
        if (caller == null) {
            ServiceServer.reply(exchange, status(1001, "The login has expired"));
            return;
        }
        try {
            new JSONObject(data);
        } catch (Exception e) {
            ServiceServer.reply(exchange, status(1002, "The statistics are not JSON"));
            return;
        }
        sDailyStats.computeIfAbsent(caller, name -> new ArrayList<>()).add(data);
        System.out.println("stand-in server: daily statistics from " + caller + ": " + data);
        ServiceServer.reply(exchange, status(0, null));
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
