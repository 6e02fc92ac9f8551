package formatting;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formáty dat a časů.
 */
public class DateFormats {

    public static final DateFormat DATE = new SimpleDateFormat("d. M. yyyy", Locale.getDefault());

    /**
     * Čas otevírací doby, "HH:mm" (případné sekundy se při čtení přeskočí).
     */
    public static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
}
