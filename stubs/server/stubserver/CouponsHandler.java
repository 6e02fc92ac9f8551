/*
 * Stand-in for the JSON API's coupon list (GET /api/coupons): the coupons of stubs/data/api-coupons.json
 * shown today (showFrom <= today <= showTo), the soonest ending first, as a hydra collection.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.Reader;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class CouponsHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonArray all;
        try (Reader in = StubServer.data("api-coupons.json")) {
            all = StubServer.GSON.fromJson(in, JsonArray.class);
        }
        String today = LocalDate.now().toString();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("showFrom").getAsString().compareTo(today) <= 0 && c.get("showTo").getAsString().compareTo(today) >= 0) {
                shown.add(c);
            }
        }
        shown.sort(Comparator.comparing(c -> c.get("showTo").getAsString()));
        JsonArray members = new JsonArray();
        shown.forEach(members::add);
        JsonObject body = new JsonObject();
        body.add("hydra:member", members);
        body.addProperty("hydra:totalItems", members.size());
        StubServer.json(ex, 200, body);
    }
}
