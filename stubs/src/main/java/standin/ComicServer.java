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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the comic SDK's server (EcySdk's host, a setting), which can't be had here: an
 * HTTP server on 127.0.0.1 with an ephemeral port that holds a few comics with chapters and
 * answers the SDK's config, chapter list, chapter info and store-info calls from them, and serves
 * each page as a small placeholder image that it makes (one solid colour per page). A non-zero
 * status means the call failed (no key, or no such comic or chapter).
 */
public final class ComicServer {
    /** One chapter of a comic. */
    static final class Chapter {
        final long id;
        final String title;
        final int pages;

        Chapter(long id, String title, int pages) {
            this.id = id;
            this.title = title;
            this.pages = pages;
        }
    }

    private static final String UMENG_KEY = "comic-server-umeng";
    private static final String CNZZ_SITE = "comic-server-site";
    private static final Map<Long, List<Chapter>> sComics = new TreeMap<>();
    private static final Map<String, Integer> sViews = new ConcurrentHashMap<>();
    private static HttpServer sServer = null;

    static {
        addComic(1001, 3, 4);
        addComic(1002, 2, 6);
        // The store sells this one (standin.StoreService), so a user can put it on the shelf.
        addComic(2001, 2, 4);
    }

    private ComicServer() {
    }

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            sServer.createContext("/api/comic_v1/getconfig/", ComicServer::config);
            sServer.createContext("/api/comic_v1/getchapterlist/", ComicServer::chapterList);
            sServer.createContext("/api/comic_v1/getchapterinfo/", ComicServer::chapterInfo);
            sServer.createContext("/api/comic_v1/storesdkinfo/", ComicServer::storeInfo);
            sServer.createContext("/img/", ComicServer::image);
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort();
    }

    /** Adds a comic whose chapters are numbered from 1, each with the same number of pages. */
    private static void addComic(long comicId, int chapters, int pages) {
        List<Chapter> list = new ArrayList<>();
        for (int i = 1; i <= chapters; i++) {
            list.add(new Chapter(i, "Chapter " + i, pages));
        }
        sComics.put(comicId, list);
    }

    /** How often the SDK reported a view of the chapter. */
    public static int views(long comicId, long chapterId) {
        return sViews.getOrDefault(comicId + "_" + chapterId, 0);
    }

    private static void config(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        JSONObject data = new JSONObject();
        ServiceServer.put(data, "um_android", UMENG_KEY);
        ServiceServer.put(data, "cnzz", CNZZ_SITE);
        answer(exchange, form, data);
    }

    private static void chapterList(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        List<Chapter> chapters = sComics.get(number(form.get("comic_id")));
        JSONObject data = null;
        if (chapters != null) {
            JSONArray list = new JSONArray();
            for (Chapter chapter : chapters) {
                JSONObject item = new JSONObject();
                ServiceServer.put(item, "chapterId", chapter.id);
                ServiceServer.put(item, "title", chapter.title);
                ServiceServer.put(item, "imageCount", chapter.pages);
                list.put(item);
            }
            data = new JSONObject();
            ServiceServer.put(data, "chapterlist", list);
        }
        answer(exchange, form, data);
    }

    private static void chapterInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        long comicId = number(form.get("comic_id"));
        Chapter chapter = chapter(comicId, number(form.get("chapter_id")));
        JSONObject data = null;
        if (chapter != null) {
            String base = "http://127.0.0.1:" + sServer.getAddress().getPort() + "/img/";
            JSONArray images = new JSONArray();
            for (int page = 0; page < chapter.pages; page++) {
                images.put(base + comicId + "/" + chapter.id + "/" + page + ".png");
            }
            data = new JSONObject();
            ServiceServer.put(data, "chapter_img_list", images);
        }
        answer(exchange, form, data);
    }

    private static void storeInfo(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        long comicId = number(form.get("comic_id"));
        long chapterId = number(form.get("chapter_id"));
        JSONObject data = null;
        if (chapter(comicId, chapterId) != null) {
            data = new JSONObject();
            ServiceServer.put(data, "views", sViews.merge(comicId + "_" + chapterId, 1, Integer::sum));
        }
        answer(exchange, form, data);
    }

    /** A page's image: /img/COMIC/CHAPTER/PAGE.png, a solid colour told apart by chapter and page. */
    private static void image(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().replace(".png", "").split("/");
        Chapter chapter = parts.length == 5 ? chapter(number(parts[2]), number(parts[3])) : null;
        long page = parts.length == 5 ? number(parts[4]) : -1;
        if (chapter == null || page < 0 || page >= chapter.pages) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((chapter.id * 7 + page) / 16f, 0.5f, 0.9f));
        graphics.fillRect(0, 0, 60, 80);
        graphics.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    private static Chapter chapter(long comicId, long chapterId) {
        for (Chapter chapter : sComics.getOrDefault(comicId, new ArrayList<>())) {
            if (chapter.id == chapterId) {
                return chapter;
            }
        }
        return null;
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Status 0 with the data; 1 when the call has no app key; 2 when what it asks for isn't held. */
    private static void answer(HttpExchange exchange, Map<String, String> form, JSONObject data) throws IOException {
        JSONObject json = new JSONObject();
        String key = form.get("key");
        if (key == null || key.isEmpty()) {
            ServiceServer.put(json, "status", 1);
            ServiceServer.put(json, "msg", "No app key");
        } else if (data == null) {
            ServiceServer.put(json, "status", 2);
            ServiceServer.put(json, "msg", "No such comic or chapter");
        } else {
            ServiceServer.put(json, "status", 0);
            ServiceServer.put(json, "data", data);
        }
        ServiceServer.reply(exchange, json);
    }
}
