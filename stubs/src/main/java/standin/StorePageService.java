package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the store's web pages and the calls they need, part of ServiceServer: small HTML pages
 * made from the catalogue (StoreService) whose scripts call the app's bridge (window.reader), each
 * account's wish list, orders and the book manifests. Its payment service takes no payment: an order
 * is paid only when a test marks the book paid (markPaid); the home's re-sign is ShelfService's resign
 * order, answered unpaid. The home's check-in has the app sign in at ShelfService.
 */
public final class StorePageService {
    private static final Map<String, Set<String>> sWishes = new ConcurrentHashMap<>();
    private static final Set<String> sPaid = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger sOrders = new AtomicInteger();

    private StorePageService() {
    }

    static void register(HttpServer server) {
        server.createContext("/store", StorePageService::page);
        server.createContext("/personal", StorePageService::page);
        server.createContext("/payment", StorePageService::page);
        server.createContext("/store/wishes", StorePageService::wish);
        server.createContext("/store/api/order", StorePageService::order);
        server.createContext("/store/api/book/manifest", StorePageService::manifest);
    }

    /** The books on an account's wish list. */
    public static Set<String> wishes(String account) {
        return new TreeSet<>(sWishes.getOrDefault(account, new TreeSet<>()));
    }

    /** A test's own call: the account has paid for the book. */
    public static void markPaid(String account, String bookId) {
        sPaid.add(account + "/" + bookId);
    }

    private static JSONObject status(int status, String message) {
        JSONObject json = new JSONObject();
        ServiceServer.put(json, "status", status);
        ServiceServer.put(json, "msg", message);
        return json;
    }

    private static synchronized void wish(HttpExchange exchange) throws IOException {
        String account = ServiceServer.caller(exchange);
        String book = ServiceServer.form(exchange).get("book_id");
        if (account == null) {
            ServiceServer.reply(exchange, status(1001, "The login has expired"));
        } else if (!StoreService.sCatalogue.containsKey(book)) {
            ServiceServer.reply(exchange, status(1004, "No such book"));
        } else {
            Set<String> wishes = sWishes.computeIfAbsent(account, name -> new TreeSet<>());
            if (exchange.getRequestURI().getPath().endsWith("/add")) {
                wishes.add(book);
            } else {
                wishes.remove(book);
            }
            ServiceServer.reply(exchange, status(0, ""));
        }
    }

    private static void order(HttpExchange exchange) throws IOException {
        String account = ServiceServer.caller(exchange);
        Map<String, String> form = ServiceServer.form(exchange);
        if (account == null) {
            ServiceServer.reply(exchange, status(1001, "The login has expired"));
            return;
        }
        if (exchange.getRequestURI().getPath().endsWith("/pay")) {
            // The payment service takes no payment: an order is paid only if its book was marked paid.
            String[] order = form.getOrDefault("order_id", "").split(":", 2);
            if (order[0].equals("resign")) {
                ServiceServer.reply(exchange, ShelfService.resignOrder(account, form));
                return;
            }
            boolean paid = order.length == 2 && sPaid.contains(account + "/" + order[1]);
            JSONObject json = status(0, "The payment was not made");
            ServiceServer.put(json, "paid", paid);
            if (paid) {
                recordPurchase(account, StoreService.sCatalogue.get(order[1]));
            }
            ServiceServer.reply(exchange, json);
            return;
        }
        StoreService.Book book = StoreService.sCatalogue.get(form.get("book_id"));
        if (book == null) {
            ServiceServer.reply(exchange, status(1004, "No such book"));
            return;
        }
        JSONObject order = new JSONObject();
        ServiceServer.put(order, "order_id", sOrders.incrementAndGet() + ":" + book.id);
        ServiceServer.put(order, "book_id", book.id);
        ServiceServer.put(order, "price", book.price);
        boolean paid = book.price == 0 || sPaid.contains(account + "/" + book.id);
        ServiceServer.put(order, "paid", paid);
        if (paid) {
            recordPurchase(account, book);
        }
        JSONObject json = status(0, "");
        ServiceServer.put(json, "order", order);
        ServiceServer.reply(exchange, json);
    }

    /** A paid order makes the book the account's purchase, which the purchased-books service lists. */
    private static void recordPurchase(String account, StoreService.Book book) {
        if (book != null) {
            CloudService.addPurchase(account, book.id, book.title, "NORMAL", System.currentTimeMillis(), book.category);
        }
    }

    private static void manifest(HttpExchange exchange) throws IOException {
        StoreService.Book book = StoreService.sCatalogue.get(ServiceServer.form(exchange).get("book_id"));
        if (book == null) {
            ServiceServer.reply(exchange, status(1004, "No such book"));
            return;
        }
        JSONObject json = status(0, "");
        ServiceServer.put(json, "files", new JSONArray().put("/store/file/" + book.id + ".epub"));
        String account = ServiceServer.caller(exchange);
        if (sPaid.contains(account + "/" + book.id)) {
            // The certificate of a paid book, as plain data: the account and the book it was issued to.
            JSONObject cert = new JSONObject();
            ServiceServer.put(cert, "id", account + "/" + book.id);
            ServiceServer.put(cert, "key", book.id);
            ServiceServer.put(cert, "signature", account);
            ServiceServer.put(json, "cert", cert);
        }
        ServiceServer.reply(exchange, json);
    }

    /** The store's pages: the home, a book's page, and a plain page for any other path; /store/unavailable is down. */
    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/store/cover/") || path.startsWith("/store/file/")) {
            send(exchange, 404, "");
            return;
        }
        if (path.equals("/store/unavailable")) {
            send(exchange, 503, "<html><body><p>Service unavailable</p></body></html>");
            return;
        }
        if (path.equals("/store") || path.equals("/store/")) {
            send(exchange, 200, home());
            return;
        }
        StoreService.Book book = path.startsWith("/store/book/") ? StoreService.sCatalogue.get(path.substring("/store/book/".length())) : null;
        if (book != null) {
            send(exchange, 200, bookPage(book));
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        send(exchange, 200, "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1>"
                + "<p>The " + name + " page of the store.</p></body></html>");
    }

    private static String button(String label, String script) {
        return "<button onclick=\"" + script + "\">" + label + "</button>";
    }

    private static final String NOTIFY = "function web_notifyWeb(msgid, code, params) {"
            + " document.getElementById('status').textContent = msgid + ': code ' + code + ', ' + JSON.stringify(params);"
            + " if (msgid == 'resign' && code == 0) { reader.resign(''); } }"
            + "function web_triggerEvent(name, params) {"
            + " document.getElementById('status').textContent = 'event ' + name + ': ' + JSON.stringify(params); }"
            + "function show(text) { document.getElementById('status').textContent = text; }";

    private static String home() {
        StringBuilder html = new StringBuilder("<html><head><title>Store</title></head><body>");
        html.append("<h1 style=\"height:60px\">Book Store</h1><p id=\"status\" style=\"height:40px\">Welcome</p>");
        // A banner, then sections of known heights whose tops the header's tabs scroll to.
        html.append("<div style=\"height:300px\">Banner</div>");
        StringBuilder tabs = new StringBuilder();
        int top = 400;
        for (String section : new String[] {"Fiction", "Science"}) {
            tabs.append(tabs.length() == 0 ? "" : ", ").append("{title: '").append(section).append("', top: ").append(top).append('}');
            html.append("<h2 style=\"height:60px\">").append(section).append("</h2>");
            top += 60 + 600;
            for (StoreService.Book book : StoreService.sCatalogue.values()) {
                if (book.category.equalsIgnoreCase(section)) {
                    html.append("<a style=\"height:120px\" onclick=\"reader.openStorePages(JSON.stringify({data: [{title: '").append(book.title)
                            .append("', url: base + '/store/book/").append(book.id).append("'}]}))\">").append(book.title).append("</a>");
                    top += 120;
                }
            }
            html.append("<div style=\"height:600px\">More ").append(section.toLowerCase()).append(" soon</div>");
        }
        html.append(button("Shelf count", "show('Books on the shelf: ' + reader.getBookshelfCount())"));
        html.append(button("Check-in count", "show('Days checked in: ' + reader.getCheckInCount())"));
        html.append(button("Check in", "reader.signIn(''); show('Checking in')"));
        html.append(button("Re-sign", "reader.pay(JSON.stringify({msgid: 'resign', params: {order_id: 'resign', book_id: 'resign', price: 10}}))"));
        html.append(button("Auto sync?", "show('Auto sync: ' + reader.isAutoSyncEnabled())"));
        html.append(button("Turn on auto sync", "reader.enableAutoSync(); show('Auto sync turned on')"));
        html.append(button("Book format", "show('Format: ' + reader.getBookFormat('b-stars-03', '3,7'))"));
        html.append(button("Purchased", "show('Purchased: ' + reader.getPurchasedIds(JSON.stringify(['b-sea-01', 'b-stars-03'])))"));
        html.append(button("Set flag", "reader.setPrefFlag(3); show('Flag 3 set')"));
        html.append(button("Notify", "reader.notifyPage('New books this week')"));
        html.append(button("Store in a page", "reader.openStorePages(JSON.stringify({data: [{title: 'Store', url: base + '/store'}]}))"));
        html.append(button("Open rank", "reader.openStorePages(JSON.stringify({data: [{title: 'Rank', url: base + '/store/rank'}]}))"));
        html.append(button("Open lists", "reader.openStorePages(JSON.stringify({data: [{title: 'New', url: base + '/store/new'},"
                + " {title: 'Finished', url: base + '/store/finished'}], position: 1}))"));
        html.append(button("Half page", "reader.openHalfPage('store/book/b-coast-05')"));
        html.append(button("Share store", "reader.share(JSON.stringify({msgid: 'share', type: '', title: 'Book Store', text: 'Books to read',"
                + " summary: 'Books to read', url: base + '/store'}))"));
        html.append(button("Share to WeChat", "reader.share(JSON.stringify({msgid: 'share', type: 'weixin', title: 'Book Store', url: base + '/store'}))"));
        html.append(button("Say hello", "alert('Hello from the store')"));
        html.append(button("Leave?", "show('Confirmed: ' + confirm('Leave the store?'))"));
        html.append("<a href=\"/store/unavailable\">Unavailable page</a>");
        html.append("<script>var base = reader.getCurrentUrl().replace(/\\/store.*$/, '');").append(NOTIFY)
                .append("reader.setHeaderTabs(JSON.stringify({banner: 400, surfing_bar: 400, tabs: [").append(tabs).append("]}));</script>");
        return html.append("</body></html>").toString();
    }

    private static String bookPage(StoreService.Book book) {
        boolean sendsDetail = book.id.equals(StoreService.TEXT_BOOK);
        String detail = sendsDetail ? "var detail = " + StoreService.detail(book) + ";" : "";
        String get = "reader.downloadLinearBook(JSON.stringify({msgid: 'get', params: {bookUuid: '" + book.id + "', state: 'normal'"
                + (sendsDetail ? ", detail: detail" : "") + "}}))";
        return "<html><head><title>" + book.title + "</title></head><body><h1>" + book.title + "</h1>"
                + "<p>by " + String.join(", ", book.authors) + "</p>"
                + "<p>" + (book.price == 0 ? "Free" : "Price " + book.price / 100 + "." + String.format("%02d", book.price % 100)) + "</p>"
                + "<p id=\"status\"></p>" + button("Get it", get)
                + button("Share book", "reader.shareBook('" + book.id + "')")
                + button("Redeem fund", "reader.showRedeemFund('" + book.id + "')")
                + "<script>" + NOTIFY + detail + "reader.setHeaderButton(true, 'FAV', '" + book.id + "');"
                + " reader.setHeaderButton(true, 'ACTION', '');</script></body></html>";
    }

    private static void send(HttpExchange exchange, int code, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
