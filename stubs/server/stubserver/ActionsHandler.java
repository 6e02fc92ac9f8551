/*
 * Stand-in for the JSON API's actions (GET /api/actions) and the filter lists of offer types and
 * brands (GET /api/actions/types, /api/actions/brands) from stubs/data/actions.json. Actions: the
 * enabled ones valid on `date` (yyyy-MM-dd, default today), narrowed by club=true, type[] and
 * brand[] codes and homepageItem=true, highest priority first, paged by page (from 1) and
 * itemsPerPage, as a hydra collection.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ActionsHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject data;
        try (Reader in = StubServer.data("actions.json")) {
            data = StubServer.GSON.fromJson(in, JsonObject.class);
        }
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/types") || path.endsWith("/brands")) {
            JsonArray list = data.getAsJsonArray(path.substring(path.lastIndexOf('/') + 1));
            send(ex, list, list.size());
            return;
        }
        Map<String, String> q = StubServer.query(ex);
        String raw = ex.getRequestURI().getRawQuery();
        String date = q.getOrDefault("date", LocalDate.now().toString());
        List<String> types = all(raw, "type[]");
        List<String> brands = all(raw, "brand[]");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("actions")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("enabled").getAsBoolean()
                    && a.get("dateFrom").getAsString().compareTo(date) <= 0 && a.get("dateTo").getAsString().compareTo(date) >= 0
                    && (!"true".equals(q.get("club")) || a.get("club").getAsBoolean())
                    && (!"true".equals(q.get("homepageItem")) || a.get("homepageItem").getAsBoolean())
                    && (types.isEmpty() || types.contains(a.getAsJsonObject("type").get("code").getAsString()))
                    && (brands.isEmpty() || brands.contains(a.get("brand").getAsString()))) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparing((JsonObject a) -> -a.get("priority").getAsInt()).thenComparing(a -> a.get("id").getAsInt()));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("itemsPerPage", "12")));
        int from = (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1) * size;
        JsonArray page = new JsonArray();
        found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())).forEach(page::add);
        send(ex, page, found.size());
    }

    /** Every value of a repeated parameter such as type[]=A&type[]=B. */
    private static List<String> all(String raw, String key) {
        List<String> values = new ArrayList<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange ex, JsonArray members, int total) throws IOException {
        JsonObject body = new JsonObject();
        body.add("hydra:member", members);
        body.addProperty("hydra:totalItems", total);
        StubServer.json(ex, 200, body);
    }
}
