/*
 * The old REST API's branch list, /app/branches.php, served from stubs/data/branches.json:
 * ?search=<town> (ignoring case and diacritics), ?region=<region>, ?regions (distinct, sorted) and
 * ?distance=<km>&latitude=&longitude= (great-circle distance, nearest first, DISTANCE filled in).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class BranchesHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = StubServer.query(ex);
        List<JsonObject> shops = new ArrayList<>();
        try (Reader in = StubServer.data("branches.json")) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) {
                shops.add(e.getAsJsonObject());
            }
        }
        if (q.containsKey("regions")) {
            TreeSet<String> regions = new TreeSet<>(Collator.getInstance(new Locale("cs", "CZ")));
            for (JsonObject s : shops) {
                regions.add(s.get("REGION").getAsString());
            }
            StubServer.json(ex, 200, regions);
            return;
        }
        if (q.containsKey("distance")) {
            double max, lat, lng;
            try {
                max = Double.parseDouble(q.get("distance"));
                lat = Double.parseDouble(q.get("latitude"));
                lng = Double.parseDouble(q.get("longitude"));
            } catch (NumberFormatException | NullPointerException e) {
                StubServer.send(ex, 400, "text/plain", "distance, latitude and longitude must be numbers".getBytes());
                return;
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject s : shops) {
                double d = StubServer.distance(lat, lng, s.get("LATITUDE").getAsDouble(), s.get("LONGITUDE").getAsDouble());
                if (d <= max) {
                    s.addProperty("DISTANCE", d);
                    near.add(s);
                }
            }
            near.sort(Comparator.comparingDouble(s -> s.get("DISTANCE").getAsDouble()));
            shops = near;
        }
        String town = StubServer.plain(q.get("search")).trim();
        String region = StubServer.plain(q.get("region")).trim();
        JsonArray out = new JsonArray();
        for (JsonObject s : shops) {
            if (StubServer.plain(s.get("TOWN").getAsString()).contains(town)
                    && (region.isEmpty() || StubServer.plain(s.get("REGION").getAsString()).equals(region))) {
                out.add(s);
            }
        }
        StubServer.json(ex, 200, out);
    }

}
