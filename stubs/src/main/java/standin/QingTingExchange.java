package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the app's own QingTing exchange endpoint (part of ServiceServer): a signed-in account
 * with a device id gets QingTing tokens for its QingTing user, which the QingTing stand-in issues.
 */
final class QingTingExchange {
    private QingTingExchange() {
    }

    static void register(HttpServer server) {
        server.createContext("/audio/v0/qtfm/exchange", QingTingExchange::exchange);
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        Map<String, String> form = ServiceServer.form(exchange);
        String account = ServiceServer.caller(exchange);
        JSONObject json = new JSONObject();
        if (account == null || account.startsWith("anonymous:")) {
            ServiceServer.put(json, "result", 1001);
            ServiceServer.put(json, "msg", "The login has expired");
        } else if (form.getOrDefault("device_id", "").isEmpty()) {
            ServiceServer.put(json, "result", 1);
            ServiceServer.put(json, "msg", "No device id");
        } else {
            JSONObject token = QingTingServer.issueToken("qt_" + account);
            JSONObject data = new JSONObject();
            ServiceServer.put(data, "access_token", token.opt("access_token"));
            ServiceServer.put(data, "refresh_token", token.opt("refresh_token"));
            ServiceServer.put(data, "expire", token.opt("expires_in"));
            ServiceServer.put(data, "qt_user_id", token.opt("user_id"));
            ServiceServer.put(json, "result", 0);
            ServiceServer.put(json, "data", data);
        }
        ServiceServer.reply(exchange, json);
    }
}
