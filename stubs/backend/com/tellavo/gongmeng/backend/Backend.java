/*
 * Stand-in for the app's backend server, which can't be had here: a small in-memory HTTP server on
 * loopback (the JDK's com.sun.net.httpserver and Gson). It answers the form, multipart and JSON POSTs
 * of the app's *Api interfaces with the JSON that the beans read, computed from the request and from
 * what earlier requests stored, and keeps the files that ObsUtils PUTs under /files/ (the users'
 * urlPrefix) so that they can be fetched back. Tests and the start run it in the same JVM.
 */
package com.tellavo.gongmeng.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** One endpoint: computes the answer (a map or list that Gson writes) from the request. */
    public interface Endpoint {
        Object answer(Request request);
    }

    /** What the app sent: form or multipart fields, JSON body fields, uploaded files, and who sent it. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<byte[]>> files = new LinkedHashMap<>();
        Store.User user;

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int defaultValue) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static final String SERVER_KEY = "gongmeng.backend.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int port;
    public final String urlPrefix;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    final Map<String, byte[]> storedFiles = new ConcurrentHashMap<>();
    final Store store = new Store();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.port = server.getAddress().getPort();
        this.urlPrefix = "http://localhost:" + this.port + "/files/";
        server.createContext("/", this::handle);
        UserEndpoints.register(this);
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        MarketEndpoints.register(this);
        TeamEndpoints.register(this);
        OrderEndpoints.register(this);
        MessageEndpoints.register(this);
        RecruitEndpoints.register(this);
        EducationEndpoints.register(this);
        WalletEndpoints.register(this);
        server.start();
        System.getProperties().put(SERVER_KEY, server);
    }

    /** Starts a fresh stand-in on a port (0: any free one), stopping one left from an earlier start. */
    public static Backend start(int port) throws IOException {
        Object old = System.getProperties().get(SERVER_KEY);
        if (old instanceof HttpServer) {
            ((HttpServer) old).stop(0);
        }
        return new Backend(port);
    }

    public void stop() {
        server.stop(0);
        System.getProperties().remove(SERVER_KEY);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()), body);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "no such endpoint: " + path);
                return;
            }
            Request request = new Request(path);
            parseBody(request, exchange.getRequestHeaders().getFirst("Content-Type"), body);
            request.user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
            Object answer;
            synchronized (store) {
                answer = endpoint.answer(request);
            }
            System.out.println("[backend] " + path + " " + request.params + " -> " + GSON.toJson(answer));
            send(exchange, 200, GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        }
    }

    private void serveFile(HttpExchange exchange, String key, byte[] body) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            storedFiles.put(key, body);
            send(exchange, 200, "");
        } else if (storedFiles.containsKey(key)) {
            byte[] data = storedFiles.get(key);
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } else {
            send(exchange, 404, "");
        }
    }

    private static void parseBody(Request request, String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType;
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(request, type.substring(type.indexOf("boundary=") + 9), body);
        } else if (text.trim().startsWith("{")) {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                request.params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private static void parseMultipart(Request request, String boundary, byte[] body) {
        String data = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : data.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                request.files.computeIfAbsent(name, k -> new ArrayList<>()).add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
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

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** A success answer: resultCode 10000 plus the given fields. */
    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("resultCode", 10000);
        map.put("resultInfo", "成功");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** A refused answer with the app's result code. */
    static Map<String, Object> fail(int code, String info) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("resultCode", code);
        map.put("resultInfo", info);
        return map;
    }

    /** A map from alternating keys and values. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
