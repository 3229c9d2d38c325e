package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's share services, part of ServiceServer: images uploaded for a share are
 * kept and served under their own address, and the share's book information is answered from the
 * books the stand-in store holds (putBook).
 */
public final class ShareService {
    private static final List<byte[]> sImages = new CopyOnWriteArrayList<>();
    private static final Map<String, String[]> sBooks = new ConcurrentHashMap<>();

    private ShareService() {
    }

    static void register(HttpServer server) {
        server.createContext("/share/images", ShareService::images);
        server.createContext("/store/share/books", ShareService::books);
    }

    /** Puts a book in the stand-in store: its title, cover address and summary. */
    public static void putBook(String bookId, String title, String cover, String summary) {
        sBooks.put(bookId, new String[] {title, cover, summary});
    }

    /** POST uploads an image and answers its address; GET /share/images/N serves image N. */
    private static void images(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            String path = exchange.getRequestURI().getPath();
            int index;
            try {
                index = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            } catch (NumberFormatException e) {
                index = -1;
            }
            if (index < 0 || index >= sImages.size()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = sImages.get(index);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        String image = ServiceServer.form(exchange).get("image");
        JSONObject json = new JSONObject();
        byte[] bytes;
        try {
            bytes = image == null ? new byte[0] : Base64.getDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            ServiceServer.put(json, "status", 1);
            ServiceServer.put(json, "msg", "No image was sent");
        } else {
            synchronized (sImages) {
                sImages.add(bytes);
                ServiceServer.put(json, "url", "http://" + exchange.getLocalAddress().getHostString() + ":"
                        + exchange.getLocalAddress().getPort() + "/share/images/" + (sImages.size() - 1));
            }
            ServiceServer.put(json, "status", 0);
        }
        ServiceServer.reply(exchange, json);
    }

    /** The held books among book_ids, in that order; unknown ids are left out. */
    private static void books(HttpExchange exchange) throws IOException {
        JSONArray list = new JSONArray();
        for (String id : ServiceServer.form(exchange).getOrDefault("book_ids", "").split(",")) {
            String[] book = sBooks.get(id);
            if (book != null) {
                JSONObject json = new JSONObject();
                ServiceServer.put(json, "id", id);
                ServiceServer.put(json, "title", book[0]);
                ServiceServer.put(json, "cover", book[1]);
                ServiceServer.put(json, "summary", book[2]);
                list.put(json);
            }
        }
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", 0);
        ServiceServer.put(json, "books", list);
        ServiceServer.reply(exchange, json);
    }
}
