/*
 * Shared display formats: a full date, a day-and-month date, and a one-decimal distance.
 */
package formatting;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formáty zobrazovaných hodnot.
 */
public class Formatters {

    public static final DateFormat POINTS_DATE_FORMAT = new SimpleDateFormat("d. M. yyyy", Locale.getDefault());

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("d. M.", Locale.getDefault());

    /**
     * Vzdálenost v km na jedno desetinné místo.
     */
    public static final NumberFormat DISTANCE_FORMAT = new DecimalFormat("0.0");
}
