/**
 * Stand-in for the app's backend, which can't be had: a plain HTTP server (NanoHTTPD, Gson) with
 * in-memory state seeded from backend/seed.json. NanoHTTPD writes response header names as given, so
 * the Qiniu upload's "X-Reqid" keeps the case Qiniu's SDK checks (the JDK HttpServer sends "X-reqid").
 * OldApi serves the program's endpoints, NewApi those of the other generation, over one doctors table;
 * requests come in on several threads and are handled one at a time under this server's lock.
 * Run it with `java backend.StubServer [port]`.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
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

    private final NanoHTTPD http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> replyHeaders = new HashMap<>();
    public final JsonObject seed;

    private StubServer(int port) throws IOException {
        seed = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("new").add("doctors", seed.get("doctors"));
        new OldApi(this);
        new NewApi(this);
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return StubServer.this.serve(session);
            }

            @Override
            protected boolean useGzipWhenAccepted(Response response) {
                return false;
            }
        };
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }

    /** Starts a server on 127.0.0.1 at port, or at a free port when port is 0. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getListeningPort();
    }

    public void stop() {
        http.stop();
    }

    /** Serves path (without the leading slash) for method "GET" or "POST". */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
        String body, key = null;
        try {
            Request request = read(session);
            key = request.method + " " + request.path;
            Handler handler = routes.get(key);
            if (handler == null) {
                status = NanoHTTPD.Response.Status.NOT_FOUND;
                body = "no such endpoint: " + request.method + " /" + request.path;
            } else {
                synchronized (this) {
                    Object reply = handler.handle(request);
                    body = reply instanceof String ? (String) reply : GSON.toJson(reply);
                }
            }
        } catch (Exception e) {
            status = NanoHTTPD.Response.Status.INTERNAL_ERROR;
            body = String.valueOf(e);
        }
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8", body);
        if (replyHeaders.containsKey(key)) {
            response.addHeader(replyHeaders.get(key), java.util.UUID.randomUUID().toString());
        }
        return response;
    }

    /** NanoHTTPD lowercases the header names; the body is exactly Content-Length bytes (the connection stays open). */
    private static Request read(NanoHTTPD.IHTTPSession session) throws IOException {
        Request request = new Request();
        request.method = session.getMethod().name();
        request.path = session.getUri().replaceAll("^/+", "");
        request.headers.putAll(session.getHeaders());
        parseForm(session.getQueryParameterString(), request.params);
        String length = request.header("Content-Length");
        byte[] body = new byte[length == null ? 0 : Integer.parseInt(length.trim())];
        new DataInputStream(session.getInputStream()).readFully(body);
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

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on " + server.url());
    }

    /** The new generation's endpoints; NewApi sets it. */
    NewApi newApi;

    /** The last SMS code the new generation's sendmsg or findpasswordmsg sent to phone, or null. */
    public synchronized String newSmsCode(String phone) {
        return newApi.codes.get(phone);
    }

    /** An image the new generation's improve stored under path (as the doctor's avatar_url/aptitude name it). */
    public synchronized byte[] newUpload(String path) {
        return newApi.uploads.get(path);
    }

    /** A copy of the new generation's state (doctors, discuss, messages, ...) as seeded and changed since. */
    public synchronized JsonObject newState() {
        return new JsonParser().parse(newApi.db.toString()).getAsJsonObject();
    }

    /** The program's endpoints; OldApi sets it. */
    OldApi oldApi;

    /** The code the program's sendmsg or findpasswordmsg last sent to phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return oldApi.codes.get(phone);
    }

    /** A file the Qiniu avatar upload stored under key (the app's avatar URL ends with the key). */
    public synchronized byte[] oldUpload(String key) {
        return oldApi.uploads.get(key);
    }

    /** Like route, and the reply also carries the response header name with a fresh id (Qiniu's X-Reqid). */
    void route(String method, String path, String header, Handler handler) {
        route(method, path, handler);
        replyHeaders.put(method + " " + path, header);
    }
}
