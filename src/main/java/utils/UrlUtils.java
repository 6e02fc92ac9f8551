/*
 * Builds web addresses from a base URL that the JVM system property teta.server can override, and
 * opens them in a viewer.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cz.nordevio.tetadrugstore.model.FrontendUrlType;

public class UrlUtils {

    /**
     * Adresa webu; nastavení teta.server ji může přesměrovat.
     */
    public static String getBaseUrl() {
        return System.getProperty("teta.server", "https://www.main-server.example");
    }

    public static String getUrl(FrontendUrlType type) {
        // Joins with one slash: path "a" gives the base plus "/a", and a path that starts with a
        // slash would give a double slash.
        return getBaseUrl() + "/" + type.path;
    }

    public static void openUrl(Context context, String url) {
        // ACTION_VIEW lets the system choose an app for the address.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
