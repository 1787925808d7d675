// Stand-in for the app's own server (licences, backups, daily-expenses sync, exchange rates) and Amazon S3, which can't be reached here: one small local HTTP server (JDK only).
package local.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Paths are the app's URL paths: "/request_licenses.php" (always refuses: found is false), "/exchange_rate.php",
 * "/request_backups.php?function=list|upload|download|delete" (JSON {email, name, data}) and
 * "/daily_expenses4.php" (the JsonDatabase JSON). Any other path is an S3 object "/bucket/key"
 * (PUT, GET, DELETE; GET "/bucket?prefix=p" lists keys as S3's XML). Everything is kept in memory.
 */
public class LocalServer {

    /** USD per unit of each code; a rate is to / from. */
    private static final Map<String, Double> RATES = Map.of("USD", 1.0, "EUR", 0.92, "GBP", 0.79, "MXN", 17.1,
            "JPY", 151.0, "CAD", 1.36, "COP", 3900.0, "ARS", 870.0, "BRL", 5.0, "CLP", 940.0);
    /** S3 objects by "/bucket/key" and server backups by "email/name" (base64 text). */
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

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new TreeMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        synchronized (STORE) {
            if (path.endsWith(".php")) {
                Object parsed = body.length == 0 ? null : new Json(new String(body, StandardCharsets.UTF_8)).value();
                Map<?, ?> params = parsed instanceof Map ? (Map<?, ?>) parsed : Map.of();
                if (path.equals("/request_licenses.php")) {
                    // Refuses always: a search runs and finds nothing, any other function fails.
                    boolean search = "search".equals(query.get("function"));
                    answer(exchange, 200, "{\"success\":" + search + ",\"found\":false,\"message\":\"License not found\"}");
                } else if (path.equals("/exchange_rate.php")) {
                    Double from = RATES.get(query.get("from")), to = RATES.get(query.get("to"));
                    answer(exchange, 200, from == null || to == null
                            ? "{\"success\":false,\"found\":false,\"message\":\"Unknown currency\"}"
                            : "{\"success\":true,\"found\":true,\"rate\":" + to / from + ",\"message\":\"ok\"}");
                } else if (path.equals("/request_backups.php")) {
                    backups(exchange, query.get("function"), params);
                } else if (path.equals("/daily_expenses4.php")) {
                    sync(exchange, new String(body, StandardCharsets.UTF_8), params);
                } else {
                    answer(exchange, 404, "{\"success\":false,\"found\":false,\"message\":\"Not found: " + path + "\"}");
                }
            } else {
                s3(exchange, path, query.get("prefix"), body);
            }
        }
    }

    private static void backups(HttpExchange exchange, String function, Map<?, ?> params) throws IOException {
        Object email = params.get("email"), name = params.get("name");
        if (email == null || email.toString().isEmpty()) {
            answer(exchange, 400, "{\"success\":false,\"found\":false,\"message\":\"Email is required\"}");
            return;
        }
        String prefix = email + "/", key = prefix + name;
        if ("list".equals(function)) {
            StringBuilder list = new StringBuilder();
            for (String k : STORE.keySet()) {
                if (k.startsWith(prefix)) list.append(list.length() == 0 ? "" : ",").append(quote(k.substring(prefix.length())));
            }
            answer(exchange, 200, "{\"success\":true,\"found\":" + (list.length() > 0) + ",\"message\":\"ok\",\"backups\":[" + list + "]}");
        } else if ("upload".equals(function)) {
            STORE.put(key, String.valueOf(params.get("data")).getBytes(StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"success\":true,\"found\":true,\"message\":\"Backup saved: " + name + "\"}");
        } else if (!STORE.containsKey(key) && ("download".equals(function) || "delete".equals(function))) {
            answer(exchange, 404, "{\"success\":false,\"found\":false,\"message\":\"Backup not found: " + name + "\"}");
        } else if ("download".equals(function)) {
            answer(exchange, 200, "{\"success\":true,\"found\":true,\"message\":\"ok\",\"data\":" + quote(new String(STORE.get(key), StandardCharsets.UTF_8)) + "}");
        } else if ("delete".equals(function)) {
            STORE.remove(key);
            answer(exchange, 200, "{\"success\":true,\"found\":true,\"message\":\"Backup deleted: " + name + "\"}");
        } else {
            answer(exchange, 400, "{\"success\":false,\"found\":false,\"message\":\"Unknown function: " + function + "\"}");
        }
    }

    /** Counts the rows of each table the JsonDatabase JSON carries and answers with those counts. */
    private static void sync(HttpExchange exchange, String body, Map<?, ?> params) throws IOException {
        Object data = params.get("data");
        Object user = data instanceof Map ? ((Map<?, ?>) data).get("user") : null;
        Object email = user instanceof Map ? ((Map<?, ?>) user).get("email") : null;
        if (!"migration".equals(params.get("event")) || email == null || email.toString().isEmpty()) {
            answer(exchange, 400, "{\"success\":false,\"found\":false,\"message\":\"Event migration with a user email is required\"}");
            return;
        }
        lastSync = body;
        StringBuilder stored = new StringBuilder();
        int total = 0;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
            if (entry.getValue() instanceof List) {
                int count = ((List<?>) entry.getValue()).size();
                total += count;
                stored.append(stored.length() == 0 ? "" : ",").append(quote(entry.getKey().toString())).append(':').append(count);
            }
        }
        answer(exchange, 200, "{\"success\":true,\"found\":true,\"message\":" + quote("Stored " + total + " records for " + email)
                + ",\"stored\":{" + stored + "}}");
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
            answer(exchange, 204, null);
        } else {
            exchange.sendResponseHeaders(200, STORE.get(path).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(STORE.get(path));
            }
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text != null && text.startsWith("{") ? "application/json" : "application/xml");
        exchange.sendResponseHeaders(code, text == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** A small JSON reader: objects become maps, arrays lists, numbers doubles. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            space();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == (c == '{' ? '}' : ']')) {
                    i++;
                } else {
                    do {
                        if (c == '{') {
                            String key = (String) value();
                            space();
                            i++; // the ':'
                            map.put(key, value());
                        } else {
                            list.add(value());
                        }
                        space();
                    } while (s.charAt(i++) == ',');
                }
                return c == '{' ? map : list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) {
                    if (c != '\\') continue;
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("bfnrt".indexOf(c) >= 0) {
                        c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                    }
                }
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word) : Double.valueOf(word);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
