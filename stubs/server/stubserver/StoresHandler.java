/*
 * Stand-in for the JSON API's stores from stubs/data/stores.json: GET /api/stores pages them by page
 * (from 1) and itemsPerPage (up to 1000) as a hydra collection, nearest first when location
 * "lng|lat" is given (great-circle distance); GET /api/stores/{externalId} gives one store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class StoresHandler implements HttpHandler {

    private static final int MAX_LIMIT = 1000;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonArray stores;
        try (Reader in = StubServer.data("stores.json")) {
            stores = StubServer.GSON.fromJson(in, JsonArray.class);
        }
        List<JsonObject> list = new ArrayList<>();
        stores.forEach(e -> list.add(e.getAsJsonObject()));

        String id = ex.getRequestURI().getPath().replaceFirst("^/api/stores/?", "");
        if (!id.isEmpty()) {
            for (JsonObject store : list) {
                if (store.get("externalId").getAsString().equals(id)) {
                    StubServer.json(ex, 200, store);
                    return;
                }
            }
            error(ex, 404);
            return;
        }

        Map<String, String> q = StubServer.query(ex);
        int size, from;
        try {
            size = Math.min(MAX_LIMIT, Math.max(1, Integer.parseInt(q.getOrDefault("itemsPerPage", "30"))));
            from = (Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))) - 1) * size;
            if (q.containsKey("location")) {
                String[] lngLat = q.get("location").split("\\|");
                double lng = Double.parseDouble(lngLat[0]);
                double lat = Double.parseDouble(lngLat[1]);
                list.sort(Comparator.comparingDouble(s -> StubServer.distance(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble())));
            }
        } catch (RuntimeException e) {
            error(ex, 400);
            return;
        }
        JsonArray page = new JsonArray();
        list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())).forEach(page::add);
        JsonObject body = new JsonObject();
        body.add("hydra:member", page);
        body.addProperty("hydra:totalItems", list.size());
        StubServer.json(ex, 200, body);
    }


    private static void error(HttpExchange ex, int code) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        StubServer.json(ex, code, body);
    }
}
