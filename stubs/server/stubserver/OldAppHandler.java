/*
 * The old REST API's flyers and coupons (/app/flyers.php, /app/coupons.php from stubs/data/flyers.json
 * and coupons.json, each file path made a URL on this server), the files they name (/app/files/<name>
 * from stubs/data/files, sent with their length), and the old web site's account activation form
 * (POST /aktivovat-web-konto-prihlaseni.html): it checks card number, name and surname against
 * stubs/data/cards.json and answers the site's result page.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class OldAppHandler {

    private OldAppHandler() {
    }

    static void register(HttpServer server) {
        server.createContext("/app/flyers.php", ex -> listing(ex, "flyers.json"));
        server.createContext("/app/coupons.php", ex -> listing(ex, "coupons.json"));
        server.createContext("/app/files/", ex -> StubServer.file(ex, "files", ex.getRequestURI().getPath().substring("/app/files/".length())));
        server.createContext("/aktivovat-web-konto-prihlaseni.html", OldAppHandler::activate);
    }

    private static void listing(HttpExchange ex, String name) throws IOException {
        JsonElement body;
        try (Reader in = StubServer.data(name)) {
            body = new JsonParser().parse(in);
        }
        link(body, "http://" + ex.getRequestHeaders().getFirst("Host") + "/app/files/");
        StubServer.json(ex, 200, body);
    }

    /** Makes every "path"/"thumbnailPath" value, a file name in stubs/data/files, a URL. */
    private static void link(JsonElement e, String files) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                link(item, files);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                if (field.getKey().toLowerCase().endsWith("path")) {
                    field.setValue(new JsonPrimitive(files + field.getValue().getAsString()));
                } else {
                    link(field.getValue(), files);
                }
            }
        }
    }

    private static void activate(HttpExchange ex) throws IOException {
        Map<String, String> f = StubServer.form(ex);
        boolean found = false;
        if ("POST".equals(ex.getRequestMethod()) && "aktivace".equals(f.get("module")) && "verify".equals(f.get("action"))) {
            try (Reader in = StubServer.data("cards.json")) {
                for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) {
                    JsonObject card = e.getAsJsonObject();
                    boolean same = true;
                    for (String key : new String[]{"card_number", "name", "surname"}) {
                        same &= StubServer.plain(card.get(key).getAsString()).equals(StubServer.plain(f.get("f_" + key)).trim());
                    }
                    found |= same;
                }
            }
        }
        String result = found
                ? "<h1>Aktivace proběhla úspěšně</h1>\n<p><img src=\"/img/yes.gif\" alt=\"\"></p>\n<h2>Web&nbsp;konto ke kartě "
                        + f.get("f_card_number") + " je aktivní.</h2>"
                : "<h1>Aktivace se nezdařila</h1>\n<p><img src=\"/img/no.gif\" alt=\"\"></p>\n<h2>Zadané údaje neodpovídají žádné zákaznické kartě.</h2>";
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Aktivace web konta</title></head><body>\n"
                + "<div id=\"lcol\"><a href=\"/\">Úvod</a></div>\n<div id=\"rcol\">\n" + result + "\n</div>\n</body></html>\n";
        StubServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
