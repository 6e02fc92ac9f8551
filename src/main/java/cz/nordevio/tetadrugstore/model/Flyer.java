/*
 * Models a flyer with a validity window. isActual requires both dates to be set, because
 * Calendar.setTime fails on a null dateTo. It moves dateTo to 23:59 before comparing it with the
 * current time. The getters format dates as dd.MM.yy and return "" when a date is null.
 */
package cz.nordevio.tetadrugstore.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Flyer {

	public String filename;
	public String path;
	public Date dateFrom;

	public Date dateTo;

	SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yy");

	public boolean isActual() {

		Date nowDate = new Date();
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTime(dateTo);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		dateTo = cal.getTime();
		return nowDate.after(dateFrom) && nowDate.before(dateTo);
	}

	public String getDateFrom() {
		return dateFrom == null ? "" : DATE_FORMAT.format(dateFrom);
	}

	public String getDateTo() {
		return dateTo == null ? "" : DATE_FORMAT.format(dateTo);
	}
}
