/**
 * Stand-in for the app's backend, which can't be had: a plain HTTP server (JDK HttpServer, Gson)
 * with in-memory state seeded from backend/seed.json. OldApi serves the program's endpoints,
 * NewApi those of the other generation. Run it with `java backend.StubServer [port]`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    /** Answers one request with the whole reply body (an envelope object, or a string). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request: its query, form and multipart text fields in params, a JSON body in json. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json = new JsonObject();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A field from the JSON body, else from the query, form or multipart fields. */
        public String param(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return params.get(name);
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final JsonObject seed;

    private StubServer(int port) throws IOException {
        seed = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new OldApi(this);
        new NewApi(this);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at port, or at a free port when port is 0. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves path (without the leading slash) for method "GET" or "POST". */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Request request = read(exchange);
            Handler handler = routes.get(request.method + " " + request.path);
            if (handler == null) {
                status = 404;
                body = "no such endpoint: " + request.method + " /" + request.path;
            } else {
                Object reply = handler.handle(request);
                body = reply instanceof String ? (String) reply : GSON.toJson(reply);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.header("Content-Type");
        if (type == null || body.length == 0) {
            return request;
        }
        if (type.startsWith("application/json")) {
            request.json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
        }
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to params, parts with a file name to files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + server.url());
    }

    /** The new generation's endpoints; NewApi sets it. */
    NewApi newApi;

    /** The last SMS code the new generation's sendmsg or findpasswordmsg sent to phone, or null. */
    public String newSmsCode(String phone) {
        synchronized (newApi.db) {
            return newApi.codes.get(phone);
        }
    }

    /** An image the new generation's improve stored under path (as the doctor's avatar_url/aptitude name it). */
    public byte[] newUpload(String path) {
        synchronized (newApi.db) {
            return newApi.uploads.get(path);
        }
    }

    /** A copy of the new generation's state (doctors, discuss, messages, ...) as seeded and changed since. */
    public JsonObject newState() {
        synchronized (newApi.db) {
            return new JsonParser().parse(newApi.db.toString()).getAsJsonObject();
        }
    }

    /** The program's endpoints; OldApi sets it. */
    OldApi oldApi;

    /** The code the program's sendmsg or findpasswordmsg last sent to phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (oldApi) {
            return oldApi.codes.get(phone);
        }
    }

    /** A file the Qiniu avatar upload stored under key (the app's avatar URL ends with the key). */
    public byte[] oldUpload(String key) {
        synchronized (oldApi) {
            return oldApi.uploads.get(key);
        }
    }

    /** Like route, and the reply also carries the response header name with a fresh id (Qiniu's X-Reqid). */
    void route(String method, String path, String header, Handler handler) {
        route(method, path, handler);
        http.createContext("/" + path, exchange -> {
            exchange.getResponseHeaders().set(header, java.util.UUID.randomUUID().toString());
            serve(exchange);
        });
    }
}
