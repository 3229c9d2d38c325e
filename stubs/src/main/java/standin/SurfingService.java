package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the store home's tab lists, part of ServiceServer, made from StoreService's catalogue:
 * the banners (the three newest books), the channel (the books of the reading channels the caller
 * chose), the feed (every book, the chosen channels' first) and the ranking (dearest first).
 */
public final class SurfingService {
    private SurfingService() {
    }

    static void register(HttpServer server) {
        server.createContext("/store/api/tab/books", SurfingService::tabBooks);
    }

    /** The catalogue's categories of the chosen channels: publications are science, boys' and girls' fiction fiction. */
    static Set<String> categories(String channels) {
        Set<String> categories = new HashSet<>();
        try {
            JSONObject chosen = new JSONObject(channels == null || channels.isEmpty() ? "{}" : channels);
            if (chosen.has("1")) {
                categories.add("science");
            }
            if (chosen.has("2") || chosen.has("3")) {
                categories.add("fiction");
            }
        } catch (Exception e) {
            // Channels that aren't a JSON object choose none.
        }
        return categories;
    }

    private static void tabBooks(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String tab = String.valueOf(form.get("tab"));
        Set<String> chosen = categories(form.get("channels"));
        List<StoreService.Book> books = new ArrayList<>(StoreService.sCatalogue.values());
        JSONObject json = new JSONObject();
        if (tab.equals("banner")) {
            Collections.reverse(books);
            books = books.subList(0, Math.min(3, books.size()));
        } else if (tab.equals("channel")) {
            books.removeIf(book -> !chosen.isEmpty() && !chosen.contains(book.category));
        } else if (tab.equals("feed")) {
            books.sort(Comparator.comparing(book -> !chosen.contains(book.category)));
        } else if (tab.equals("rank")) {
            books.sort(Comparator.comparing(book -> -book.price));
        } else {
            ServiceServer.put(json, "status", 1004);
            ServiceServer.put(json, "msg", "No such store tab: " + tab);
            ServiceServer.reply(exchange, json);
            return;
        }
        JSONArray items = new JSONArray();
        for (StoreService.Book book : books) {
            items.put(book.toJson(false));
        }
        ServiceServer.put(json, "status", 0);
        ServiceServer.put(json, "items", items);
        ServiceServer.reply(exchange, json);
    }
}
