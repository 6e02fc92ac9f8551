/*
 * Stand-in for the JSON API's account and product search: login (POST /api/login, e-mail and
 * password from stubs/data/customers.json, a new token each time), the customer and their cards
 * (GET /api/customers/<id>[/cards], only with that customer's token as "Authorization: Bearer"),
 * password reset (POST /api/reset-password, known e-mail only) and product search by EAN
 * (GET /api/products/search?ean=, stubs/data/products.json). Errors are {code, data} bodies.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class AccountHandler implements HttpHandler {

    static final String[] PATHS = {"/api/login", "/api/customers/", "/api/reset-password", "/api/products/search"};

    /** token → customer id */
    private static final Map<String, Long> TOKENS = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        if (path.equals("/api/login") && post) {
            JsonObject body = body(ex);
            JsonObject customer = find("email", body.get("email"));
            if (customer == null || !customer.get("password").equals(body.get("password"))) {
                error(ex, 401, "Invalid credentials.");
                return;
            }
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, customer.get("id").getAsLong());
            JsonObject login = new JsonObject();
            login.addProperty("customer", "/customers/" + customer.get("id").getAsLong());
            login.addProperty("token", token);
            StubServer.json(ex, 200, login);
        } else if (path.equals("/api/reset-password") && post) {
            if (find("email", body(ex).get("email")) == null) {
                error(ex, 404, "Unknown e-mail.");
            } else {
                StubServer.json(ex, 200, new JsonObject());
            }
        } else if (path.equals("/api/products/search")) {
            String ean = StubServer.query(ex).get("ean");
            JsonArray products = new JsonArray();
            for (JsonElement p : load("products.json")) {
                if (p.getAsJsonObject().get("ean").getAsString().equals(ean)) {
                    products.add(p);
                }
            }
            JsonObject result = new JsonObject();
            result.add("products", products);
            StubServer.json(ex, 200, result);
        } else if (path.matches("/api/customers/\\d+(/cards)?")) {
            String[] parts = path.split("/");
            long id = Long.parseLong(parts[3]);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Long owner = auth == null || !auth.startsWith("Bearer ") ? null : TOKENS.get(auth.substring(7));
            JsonObject customer = find("id", new JsonPrimitive(id));
            if (owner == null || owner != id) {
                error(ex, 401, "Invalid token.");
            } else if (customer == null) {
                error(ex, 404, "Not found.");
            } else if (parts.length == 5) {
                JsonObject cards = new JsonObject();
                cards.add("hydra:member", customer.get("cards"));
                cards.addProperty("hydra:totalItems", customer.getAsJsonArray("cards").size());
                StubServer.json(ex, 200, cards);
            } else {
                customer.remove("password");
                customer.remove("cards");
                StubServer.json(ex, 200, customer);
            }
        } else {
            error(ex, 404, "Not found.");
        }
    }

    /** The customer whose field equals the value (e-mail without regard to case), or null. */
    private static JsonObject find(String field, JsonElement value) throws IOException {
        for (JsonElement c : load("customers.json")) {
            JsonElement own = c.getAsJsonObject().get(field);
            if (value != null && (own.equals(value) || field.equals("email") && own.getAsString().equalsIgnoreCase(value.getAsString()))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray load(String name) throws IOException {
        try (Reader in = StubServer.data(name)) {
            return StubServer.GSON.fromJson(in, JsonArray.class);
        }
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = StubServer.GSON.fromJson(in, JsonObject.class);
            return body == null ? new JsonObject() : body;
        }
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("data", message);
        StubServer.json(ex, code, error);
    }
}
