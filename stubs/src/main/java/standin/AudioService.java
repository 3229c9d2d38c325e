package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's audio-book service, part of ServiceServer: two audio books with chapters
 * (each chapter's track a short tone it makes as a WAV file; one chapter's recording is missing), their prices, which chapters each
 * caller bought, the listening position each caller saved, and the purchase card of a paid
 * chapter. Paying goes to a plain payment stand-in that answers unpaid; only a test's own call
 * (setPurchased) buys a chapter.
 */
public final class AudioService {
    /** A chapter: its length in seconds and its price in cents. */
    static final class Chapter {
        final String id;
        final String title;
        final int seconds;
        final int price;

        Chapter(String id, String title, int seconds, int price) {
            this.id = id;
            this.title = title;
            this.seconds = seconds;
            this.price = price;
        }
    }

    static final class AudioBook {
        final String id;
        final String title;
        final String author;
        final String caster;
        final boolean finished;
        final int saleType;
        final Chapter[] chapters;

        AudioBook(String id, String title, String author, String caster, boolean finished, int saleType, Chapter... chapters) {
            this.id = id;
            this.title = title;
            this.author = author;
            this.caster = caster;
            this.finished = finished;
            this.saleType = saleType;
            this.chapters = chapters;
        }
    }

    static final Map<String, AudioBook> sBooks = new LinkedHashMap<>();
    private static final Map<String, Set<String>> sPurchased = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> sProgress = new ConcurrentHashMap<>();
    private static final Map<String, Integer> sListens = new ConcurrentHashMap<>();
    private static final Map<String, String> sOrders = new ConcurrentHashMap<>();
    /** The keys that let a track's download (which carries no sign-in) fetch a bought chapter. */
    private static final Map<String, String> sKeys = new ConcurrentHashMap<>();

    static {
        add(new AudioBook("ab-night-01", "Night Train Stories", "Lin Wen", "Qiao Lan", false, 3,
                new Chapter("c1", "The Station", 3, 0), new Chapter("c2", "Tickets", 3, 0),
                new Chapter("c3", "The Sleeper Car", 3, 20), new Chapter("c4", "Dawn", 3, 20)));
        add(new AudioBook("ab-birds-02", "Morning Birds", "Ma Ke", "Zhou Ning", true, 0,
                new Chapter("c1", "Sparrows", 2, 0), new Chapter("c2", "Swallows", 2, 0), new Chapter("c3", "Larks", 2, 0),
                // A chapter whose recording is missing: the track list reports an error for it.
                new Chapter("c4", "Owls", 0, 0)));
    }

    private AudioService() {
    }

    private static void add(AudioBook book) {
        sBooks.put(book.id, book);
        // The store's catalogue knows each audio book too, so its detail can be fetched.
        StoreService.sCatalogue.put(book.id, new StoreService.Book(book.id, book.title, "audio", new String[] {book.author},
                new String[] {"a-audio"}, 0, book.chapters.length, book.finished));
    }

    static void register(HttpServer server) {
        server.createContext("/audio/book", AudioService::book);
        server.createContext("/audio/tracks", AudioService::tracks);
        server.createContext("/audio/file/", AudioService::file);
        server.createContext("/audio/cover/", AudioService::cover);
        server.createContext("/audio/progress", AudioService::progress);
        server.createContext("/audio/purchase/info", AudioService::purchaseInfo);
        server.createContext("/audio/pay", AudioService::pay);
    }

    /** A test's own call: the caller buys the chapter. */
    public static void setPurchased(String caller, String bookId, String chapterId) {
        sPurchased.computeIfAbsent(caller, k -> ConcurrentHashMap.newKeySet()).add(bookId + "/" + chapterId);
    }

    /** The listening position a caller saved for a book, or null. */
    public static JSONObject savedProgress(String caller, String bookId) {
        return sProgress.get(caller + "/" + bookId);
    }

    private static boolean mayHear(String caller, AudioBook book, Chapter chapter) {
        return chapter.price == 0 || (caller != null && sPurchased.getOrDefault(caller, Set.of()).contains(book.id + "/" + chapter.id));
    }

    private static JSONObject status(int status, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", status);
        ServiceServer.put(json, "msg", message);
        return json;
    }

    private static void answer(HttpExchange exchange, AudioBook book, JSONObject data) throws IOException {
        JSONObject json = book == null ? status(1004, "No such audio book") : status(0, "");
        if (book != null) {
            ServiceServer.put(json, "data", data);
        }
        ServiceServer.reply(exchange, json);
    }

    private static void book(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        AudioBook book = sBooks.get(ServiceServer.form(exchange).get("book_id"));
        JSONObject data = new JSONObject();
        if (book != null) {
            ServiceServer.put(data, "book_id", book.id);
            ServiceServer.put(data, "title", book.title);
            ServiceServer.put(data, "author", book.author);
            ServiceServer.put(data, "caster", book.caster);
            ServiceServer.put(data, "cover", "/audio/cover/" + book.id);
            ServiceServer.put(data, "finished", book.finished);
            ServiceServer.put(data, "sale_type", book.saleType);
            ServiceServer.put(data, "listen_count", String.valueOf(sListens.getOrDefault(book.id, 0)));
            boolean all = true;
            JSONArray chapters = new JSONArray();
            for (int i = 0; i < book.chapters.length; ++i) {
                Chapter chapter = book.chapters[i];
                JSONObject each = new JSONObject();
                ServiceServer.put(each, "chapter_id", chapter.id);
                ServiceServer.put(each, "title", chapter.title);
                ServiceServer.put(each, "duration", chapter.seconds);
                ServiceServer.put(each, "price", chapter.price);
                ServiceServer.put(each, "update_time", 1700000000L + 86400L * i);
                if (chapter.price > 0) {
                    ServiceServer.put(each, "purchased", mayHear(caller, book, chapter));
                    all &= mayHear(caller, book, chapter);
                }
                chapters.put(each);
            }
            ServiceServer.put(data, "purchased", all);
            ServiceServer.put(data, "chapters", chapters);
        }
        answer(exchange, book, data);
    }

    /** Each chapter's track file below the base url; empty for a chapter the caller hasn't bought. */
    private static void tracks(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        AudioBook book = sBooks.get(ServiceServer.form(exchange).get("book_id"));
        JSONObject data = new JSONObject();
        if (book != null) {
            sListens.merge(book.id, 1, Integer::sum);
            ServiceServer.put(data, "base_url", "/audio/file/" + book.id + "/");
            JSONArray tracks = new JSONArray();
            for (Chapter chapter : book.chapters) {
                JSONObject each = new JSONObject();
                ServiceServer.put(each, "chapter_id", chapter.id);
                String key = java.util.UUID.randomUUID().toString();
                if (mayHear(caller, book, chapter)) {
                    sKeys.put(key, book.id + "/" + chapter.id);
                }
                ServiceServer.put(each, "url", mayHear(caller, book, chapter) && chapter.seconds > 0 ? chapter.id + ".wav?key=" + key : "");
                ServiceServer.put(each, "error", chapter.seconds > 0 ? 0 : 1);
                tracks.put(each);
            }
            ServiceServer.put(data, "tracks", tracks);
        }
        answer(exchange, book, data);
    }

    /** /audio/file/BOOK/CHAPTER.wav: a tone of the chapter's length, its pitch told apart by chapter. */
    private static void file(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        AudioBook book = parts.length == 5 ? sBooks.get(parts[3]) : null;
        Chapter chapter = null;
        for (int i = 0; book != null && i < book.chapters.length; ++i) {
            if ((book.chapters[i].id + ".wav").equals(parts[4])) {
                chapter = book.chapters[i];
            }
        }
        String query = exchange.getRequestURI().getQuery();
        String key = query != null && query.startsWith("key=") ? query.substring(4) : "";
        if (chapter == null || !(chapter.price == 0 || (book.id + "/" + chapter.id).equals(sKeys.get(key)))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "audio/wav", tone(chapter.seconds, 330 + 110 * chapter.id.hashCode() % 5));
    }

    /** A WAV file of a tone: 8000 16-bit mono samples a second. */
    static byte[] tone(int seconds, double pitch) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; ++i) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * pitch * i / rate)));
        }
        return wav.array();
    }

    private static void cover(HttpExchange exchange) throws IOException {
        AudioBook book = sBooks.get(exchange.getRequestURI().getPath().substring("/audio/cover/".length()));
        if (book == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((book.id.hashCode() & 0xff) / 256f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 120, 120);
        graphics.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        send(exchange, "image/png", bytes.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET gives the caller's saved position in the book; POST saves it. */
    private static void progress(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        Map<String, String> form = ServiceServer.form(exchange);
        AudioBook book = sBooks.get(form.get("book_id"));
        if (caller == null || book == null) {
            ServiceServer.reply(exchange, status(caller == null ? 1001 : 1004, caller == null ? "Not signed in" : "No such audio book"));
            return;
        }
        String key = caller + "/" + book.id;
        if ("POST".equals(exchange.getRequestMethod())) {
            JSONObject saved = new JSONObject();
            ServiceServer.put(saved, "index", Integer.parseInt(form.get("index")));
            ServiceServer.put(saved, "seconds", Integer.parseInt(form.get("seconds")));
            ServiceServer.put(saved, "chapter_id", form.get("chapter_id"));
            ServiceServer.put(saved, "percent", Double.parseDouble(form.get("percent")));
            sProgress.put(key, saved);
        }
        answer(exchange, book, sProgress.getOrDefault(key, new JSONObject()));
    }

    /** The card of a chapter the caller hasn't bought: its price, a buy button and the auto-pay choice. */
    private static void purchaseInfo(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        Map<String, String> form = ServiceServer.form(exchange);
        AudioBook book = sBooks.get(form.get("book_id"));
        Chapter chapter = null;
        for (int i = 0; book != null && i < book.chapters.length; ++i) {
            chapter = book.chapters[i].id.equals(form.get("chapter_id")) ? book.chapters[i] : chapter;
        }
        if (chapter == null) {
            ServiceServer.reply(exchange, status(1004, "No such chapter"));
            return;
        }
        String order = sOrders.get(caller + "/" + book.id + "/" + chapter.id);
        JSONObject data = new JSONObject();
        ServiceServer.put(data, "preview", mayHear(caller, book, chapter) ? "You own \"" + chapter.title + "\"."
                : order != null ? "Your payment for \"" + chapter.title + "\" was not completed (" + order + ")."
                : "\"" + chapter.title + "\" costs " + chapter.price + " cents.");
        JSONArray ui = new JSONArray();
        ui.put(entry("type", "text", "msg", "Price: <b>" + chapter.price + "</b> cents"));
        ui.put(entry("type", "button", "msg", "Buy this chapter", "click", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/audio/pay?book_id=" + book.id + "&chapter_id=" + chapter.id));
        ui.put(entry("type", "autopay", "msg", "Buy the next chapters by themselves", "divider", "br"));
        ServiceServer.put(data, "ui", ui);
        answer(exchange, book, data);
    }

    private static JSONObject entry(String... kv) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            ServiceServer.put(json, kv[i], kv[i + 1]);
        }
        return json;
    }

    /**
     * The payment: the order goes to the payment stand-in, which answers unpaid, so the chapter
     * stays unbought and its card says so. The answer is a small page that shows the result.
     */
    private static void pay(HttpExchange exchange) throws IOException {
        String caller = ServiceServer.caller(exchange);
        Map<String, String> form = ServiceServer.form(exchange);
        String result = caller == null ? "not signed in" : "unpaid";
        if (caller != null) {
            sOrders.put(caller + "/" + form.get("book_id") + "/" + form.get("chapter_id"), result);
        }
        String page = "<html><body><p id='result'>Payment " + result + "</p>"
                + "<script>if (window.WebJsBridge && WebJsBridge.confirmAutoPay) WebJsBridge.confirmAutoPay('"
                + form.get("book_id") + "');</script></body></html>";
        send(exchange, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
