// Stand-in for the app's own HTTP server (not reachable here): starts, stops and routes the backend stand-in.
package localbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's own HTTP server, which can't be had here: the /aapi/ calls, the /wapapp/
 * web pages and the file store for uploaded pictures and voice (/files/<bucket>/<path>). It runs
 * on 127.0.0.1 with the JDK's HTTP server and keeps everything in memory; it starts empty.
 * The app finds it through the system property "ralvonex.server" (http.ServerAddress):
 * <pre>System.setProperty("ralvonex.server", Backend.start(0));</pre>
 */
public final class Backend {

    private static HttpServer server;
    private static Api api;

    private Backend() {
    }

    /** Starts the server on port (0: a free one), with no data; returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            // answers go out at once (else each small answer waits ~40 ms for the client's delayed ACK)
            System.setProperty("sun.net.httpserver.nodelay", "true");
            api = new Api();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
        return baseUrl();
    }

    /** Stops the server; its data goes with it. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            api = null;
        }
    }

    /** "http://127.0.0.1:<port>" of the running server. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Forgets all data, as after a fresh start. */
    public static synchronized void reset() {
        api = new Api();
    }

    /** The last SMS code issued to mobile (what the user reads on the phone), or null. */
    public static String lastCode(String mobile) {
        Api a = api;
        synchronized (a) {
            Row code = a.codes.get(mobile);
            return code == null ? null : code.s("code");
        }
    }

    /** The version record that /aapi/ver answers (none until set). */
    public static void setVersion(String version, String url, String content) {
        Api a = api;
        synchronized (a) {
            a.version = new Row("version", version, "url", url, "content", content);
        }
    }

    /**
     * Copies of the stored records of one table: users, orders, signups, events, works, pics,
     * notices, chats, follows, likes, feedback, files, codes.
     */
    public static List<Map<String, Object>> rows(String table) {
        Api a = api;
        synchronized (a) {
            Collection<Row> rows;
            switch (table) {
                case "users": rows = a.users.values(); break;
                case "orders": rows = a.orders.values(); break;
                case "signups": rows = a.signups.values(); break;
                case "events": rows = a.events.values(); break;
                case "works": rows = a.works.values(); break;
                case "pics": rows = a.pics.values(); break;
                case "notices": rows = a.notices.values(); break;
                case "codes": rows = a.codes.values(); break;
                case "chats": rows = a.chats; break;
                case "follows": rows = a.follows; break;
                case "likes": rows = a.likes; break;
                case "feedback": rows = a.feedback; break;
                case "files":
                    List<Map<String, Object>> files = new ArrayList<>();
                    for (Map.Entry<String, Row> e : a.files.entrySet()) {
                        Map<String, Object> file = new LinkedHashMap<String, Object>(e.getValue());
                        file.put("path", e.getKey());
                        files.add(file);
                    }
                    return files;
                default: throw new IllegalArgumentException("no table " + table);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Row r : rows) {
                out.add(new LinkedHashMap<String, Object>(r));
            }
            return out;
        }
    }

    /** Runs the stand-in alone: java localbackend.Backend [port] (default 8808). */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("[localbackend] listening on " + url);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Api a = api;
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/files/")) {
                String key = path.substring("/files".length());
                if ("PUT".equals(method) || "POST".equals(method)) {
                    a.putFile(key, readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
                    send(ex, 201, "text/plain; charset=utf-8", "stored");
                } else {
                    Row file = a.file(key);
                    if (file == null) send(ex, 404, "text/plain; charset=utf-8", "not found");
                    else send(ex, 200, file.s("type"), (byte[]) file.get("data"));
                }
                return;
            }
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(method)) {
                params.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host;
            if (path.startsWith("/aapi/")) {
                String json = a.call(path.substring("/aapi/".length()), params, base);
                if (json != null) {
                    send(ex, 200, "application/json; charset=utf-8", json);
                    return;
                }
            } else if (path.equals("/") || path.startsWith("/wapapp/")) {
                String html = a.page(path.equals("/") ? "" : path.substring("/wapapp/".length()), params, "POST".equals(method), base);
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html);
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", "not found");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // one exchange a connection: a client never sends on a connection that the server has closed
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** "a=1&b=x%20y&" (a query string or a form body) as a map. */
    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (s == null) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
