/*
 * Null-tolerant emptiness checks plus helpers for HTML text and the phone dialer.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.List;

/**
 * Drobné pomůcky pro seznamy a texty.
 */
public class ListUtils {

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmpty(String text) {
        // Whitespace-only text counts as not empty.
        return text != null && !text.isEmpty();
    }

    public static Spanned fromHtml(String html) {
        // This Html.fromHtml overload with a flags argument needs API level 24.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Otevře vytáčení s předvyplněným číslem.
     */
    public static void dial(Context context, String number) {
        // ACTION_DIAL only pre-fills the number and the user starts the call, so no call
        // permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
