/*
 * Stand-in for the app's servers, which can't be had: the old REST API, the old web site and the
 * new JSON API. One com.sun.net.httpserver server on localhost serves them from the data files in
 * stubs/data, and points the app's setting (system property "teta.server") at itself. The API's
 * images (/media/cache/resolve/<preset>/<name>) come from stubs/data/media, whatever the preset.
 * Static Maps (a map renderer, not rebuilt) is stood in for at /maps/api/staticmap, which answers
 * every request with the one placeholder stubs/data/maps/staticmap.png; setting "teta.maps" points
 * the app's map images here.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final String SETTING = "teta.server";
    static final Gson GSON = new GsonBuilder().setDateFormat("dd-MM-yyyy").create();

    private StubServer() {
    }

    /** Starts the server once per JVM and returns its base URL, which the setting then holds. */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(SETTING);
        if (url != null) {
            return url;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String path : AccountHandler.PATHS) server.createContext(path, new AccountHandler());
        server.createContext("/api/coupons", new CouponsHandler());
        server.createContext("/api/actions", new ActionsHandler());
        server.createContext("/api/stores", new StoresHandler());
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/app/branches.php", new BranchesHandler());
        OldAppHandler.register(server);
        server.createContext("/media/cache/resolve/", ex -> file(ex, "media", ex.getRequestURI().getPath().replaceFirst("^/media/cache/resolve/[^/]+/", "")));
        server.createContext("/maps/api/staticmap", ex -> file(ex, "maps", "staticmap.png"));
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SETTING, url);
        System.setProperty("teta.maps", url);
        return url;
    }

    /** Surefire runs this before the tests (pom.xml), so the setting holds before any app class reads it. */
    public static class Listener extends RunListener {
        @Override
        public void testRunStarted(Description description) throws Exception {
            start();
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    static Reader data(String name) throws IOException {
        return Files.newBufferedReader(Paths.get("stubs", "data", name), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(HttpExchange ex) {
        return params(ex.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return params(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Lower case without diacritics, for comparing names as the user types them. */
    static String plain(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** Great-circle (haversine) distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** Sends the file stubs/data/<dir>/<name>, 404 when there is none. */
    static void file(HttpExchange ex, String dir, String name) throws IOException {
        Path path = Paths.get("stubs", "data", dir, name);
        if (name.contains("/") || !Files.isRegularFile(path)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".pdf") ? "application/pdf" : "image/png", Files.readAllBytes(path));
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
