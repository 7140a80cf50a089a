package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the gym's REST servers (members, center, notifications, ...): one JDK HTTP server on
 * a loopback port, with in-memory state seeded from stubs/server/data/*.json. The app's url_base_*
 * strings point here. Each area registers its endpoints in its own *Routes class.
 */
public final class StubServer {
    public static final int PORT = 18080;
    private static StubServer running;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** The whole state: every seed file's top-level keys, changed by the endpoints. */
    public JsonObject db;

    public interface Route {
        Object handle(Request request);
    }

    /** A refusal with an HTTP status and a JSON body. */
    public static final class HttpError extends RuntimeException {
        public final int status;
        public final Object body;

        public HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonElement body;
        public final StubServer server;

        Request(StubServer server, String method, String path, Map<String, String> query, Map<String, String> headers, JsonElement body) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The member whose token the request carries; 401 without a valid one. */
        public JsonObject member() {
            String auth = headers.getOrDefault("authorization", "");
            String token = auth.startsWith("Bearer ") ? auth.substring(7) : "";
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonElement t = m.getAsJsonObject().get("token");
                if (!token.isEmpty() && t != null && !t.isJsonNull() && token.equals(t.getAsString())) return m.getAsJsonObject();
            }
            throw new HttpError(401, Map.of("error", "unauthorized"));
        }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::serve);
        reset();
        LaunchRoutes.register(this);
        SigninRoutes.register(this);
        CenterRoutes.register(this);
        TrainingRoutes.register(this);
        BookingRoutes.register(this);
        ProfileRoutes.register(this);
        SettingsRoutes.register(this);
        CalendarRoutes.register(this);
        ShopRoutes.register(this);
        ChatRoutes.register(this);
        WalletRoutes.register(this);
        DiaryRoutes.register(this);
    }

    /** Starts the server once per process; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server could not start on port " + PORT, e);
            }
            running.http.start();
        }
        return running;
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        JsonObject all = new JsonObject();
        Path dir = Paths.get(System.getProperty("project.basedir", "."), "stubs/server/data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                JsonObject seed = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) all.add(e.getKey(), e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dir, e);
        }
        db = all;
    }

    /** Registers an endpoint, as "METHOD /path". */
    public void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(method + " " + path);
            if (route == null) throw new HttpError(404, Map.of("error", "no endpoint " + method + " " + path));
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            synchronized (this) {
                result = route.handle(new Request(this, method, path, query(exchange.getRequestURI().getRawQuery()), headers, body));
            }
        } catch (HttpError e) {
            status = e.status;
            result = e.body;
        } catch (RuntimeException e) {
            status = 500;
            result = Map.of("error", String.valueOf(e));
        }
        // A route's bytes are a file (the exercise video); anything else is sent as JSON.
        byte[] out = result instanceof byte[] ? (byte[]) result : GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "video/mp4" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
