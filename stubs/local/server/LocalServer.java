// Stand-in for the app's own server (licences, backups, daily-expenses sync, exchange rates) and Amazon S3, which can't be reached here: one small local HTTP server (JDK only).
package local.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths are the app's URL paths: "/request_licenses.php" (always refuses), "/exchange_rate.php",
 * "/request_backups.php?function=list|upload|download|delete" (JSON {email, name, data}) and
 * "/daily_expenses4.php" (the JsonDatabase JSON). Any other path is an S3 object "/bucket/key"
 * (PUT, GET, DELETE; GET "/bucket?prefix=p" lists keys as S3's XML). Everything is kept in memory.
 */
public class LocalServer {
    /** USD per unit of each code; a rate is to / from. */
    private static final Map<String, Double> RATES = Map.of("USD", 1.0, "EUR", 0.92, "GBP", 0.79, "MXN", 17.1, "JPY", 151.0);
    /** S3 objects by "/bucket/key" and server backups by "email/name". */
    private static final Map<String, byte[]> STORE = new TreeMap<>();
    /** The last JSON the daily-expenses sync received. */
    public static volatile String lastSync;

    public static String start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", LocalServer::handle);
            server.start();
            return "http://127.0.0.1:" + server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("Local server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "&" + exchange.getRequestURI().getQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.UTF_8);
        if (path.equals("/request_licenses.php")) {
            // A search runs and finds nothing; any other function fails.
            answer(exchange, 200, "{\"success\":" + "search".equals(find(query, "&function=([^&]*)")) + ",\"found\":false,\"message\":\"License not found\"}");
        } else if (path.equals("/exchange_rate.php")) {
            Double from = RATES.get(find(query, "&from=([^&]*)")), to = RATES.get(find(query, "&to=([^&]*)"));
            answer(exchange, 200, from == null || to == null ? json(false, "Unknown currency")
                    : "{\"success\":true,\"found\":true,\"rate\":" + to / from + ",\"message\":\"ok\"}");
        } else if (path.equals("/request_backups.php")) {
            backups(exchange, find(query, "&function=([^&]*)"), text);
        } else if (path.equals("/daily_expenses4.php")) {
            // Every record JsonDatabase sends carries its "_id".
            lastSync = text;
            answer(exchange, 200, json(true, "Stored " + (text.split("\"_id\":", -1).length - 1) + " records for " + field(text, "email")));
        } else {
            s3(exchange, path, find(query, "&prefix=([^&]*)"), body);
        }
    }

    private static void backups(HttpExchange exchange, String function, String body) throws IOException {
        String prefix = field(body, "email") + "/", name = field(body, "name"), key = prefix + name;
        if ("list".equals(function)) {
            StringJoiner list = new StringJoiner(",");
            for (String k : STORE.keySet()) {
                if (k.startsWith(prefix)) list.add("\"" + k.substring(prefix.length()) + "\"");
            }
            answer(exchange, 200, "{\"success\":true,\"found\":" + (list.length() > 0) + ",\"message\":\"ok\",\"backups\":[" + list + "]}");
        } else if ("upload".equals(function)) {
            STORE.put(key, field(body, "data").getBytes(StandardCharsets.UTF_8));
            answer(exchange, 200, json(true, "Backup saved: " + name));
        } else if (!STORE.containsKey(key)) {
            answer(exchange, 404, json(false, "Backup not found: " + name));
        } else if ("download".equals(function)) {
            answer(exchange, 200, "{\"success\":true,\"found\":true,\"message\":\"ok\",\"data\":\"" + new String(STORE.get(key), StandardCharsets.UTF_8) + "\"}");
        } else {
            STORE.remove(key);
            answer(exchange, 200, json(true, "Backup deleted: " + name));
        }
    }

    private static void s3(HttpExchange exchange, String path, String prefix, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        if (method.equals("GET") && prefix != null) {
            StringBuilder xml = new StringBuilder("<ListBucketResult>");
            for (String k : STORE.keySet()) {
                if (k.startsWith(path + "/" + prefix)) xml.append("<Contents><Key>").append(k.substring(path.length() + 1)).append("</Key></Contents>");
            }
            answer(exchange, 200, xml.append("</ListBucketResult>").toString());
        } else if (method.equals("PUT")) {
            STORE.put(path, body);
            answer(exchange, 200, "");
        } else if (!STORE.containsKey(path)) {
            answer(exchange, 404, "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
        } else if (method.equals("DELETE")) {
            STORE.remove(path);
            answer(exchange, 204, "");
        } else {
            answer(exchange, 200, STORE.get(path));
        }
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        answer(exchange, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String json(boolean success, String message) {
        return "{\"success\":" + success + ",\"found\":" + success + ",\"message\":\"" + message + "\"}";
    }

    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The first string value of key in a JSON text, unescaped (the values read here hold no \\" or \\u escapes). */
    private static String field(String json, String key) {
        String value = find(json, "\"" + key + "\":\"(.*?)(?<!\\\\)\"");
        return value == null ? null : value.replaceAll("\\\\(.)", "$1");
    }
}
