/*
 * Gathers helpers that need a Context: screen size, the newest last-known location from all
 * providers, and files in the app's private files directory. Two static helpers format asterisks
 * and strip diacritics. Each call to from makes a new instance holding the context, and each
 * method looks up its system service afresh.
 */
package cz.nordevio.tetadrugstore.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.text.Normalizer;
import java.util.List;
import java.util.regex.Pattern;

public class ParamsManager {

	private final static String[] FLYER_NAMES = { "zakladni.pdf",
			"kosmeticky.pdf", "technicky.pdf" };
	
	private final static Pattern DIACRITICS_REMOVER = Pattern
			.compile("\\p{InCombiningDiacriticalMarks}+");

	/**
	 * Builds amount copies of "* ", so 3 gives "* * * " with a trailing space and 0 gives "". The
	 * amount must not be negative, since the post-decrement test stops only at exactly zero.
	 */
	public static String getAsterisks(int amount) {
		String out = "";

		while (0 != amount--) {
			out += "* ";
		}

		return out;
	}

	// removes all remaining diacritics from the input string
	public static String removeDiacritics(String src) {
		// NFD splits a letter such as "č" into "c" plus a combining caron, and the pattern then
		// strips the combining mark, leaving "c".
		src = Normalizer.normalize(src, Normalizer.Form.NFD);
		return DIACRITICS_REMOVER.matcher(src).replaceAll("");
	}

	private Context mContext;

	public static ParamsManager from(Context context) {
		return new ParamsManager(context);
	}

	private ParamsManager(Context context) {
		mContext = context;
	}

	@SuppressWarnings("deprecation")
	public int getScreenWidth() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Width in pixels from the deprecated Display call, which reports the usable area, not
		// always the full panel.
		return display.getWidth();
	}

	@SuppressWarnings("deprecation")
	public int getScreenHeight() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getHeight();
	}

	@SuppressLint("NewApi")
	public Point getScreenSize() {
		Point screen = new Point();
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getSize(screen);
		return screen;
	}

	/**
	 * Asks each provider, enabled or not, for its cached fix and keeps the one with the latest
	 * time, or returns null if none has one. No new fix is requested, and missing location
	 * permission makes getLastKnownLocation throw SecurityException.
	 */
	public Location getUserLocation() {
		LocationManager locationManager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = locationManager.getAllProviders();
		Location out = null;

		for (String provider : providers) {
			Location loc = locationManager.getLastKnownLocation(provider);

			if (loc != null) {
				if (out == null) {
					out = loc;
				} else if (out.getTime() < loc.getTime()) {
					out = loc;
				}
			}
		}

		return out;
	}

	public File getFileByName(String fileName) {
		// The file need not exist; only the path under the private files directory is built.
		return new File(mContext.getFilesDir(), fileName);
	}

	/**
	 * Deletes every entry in the private files directory, not only flyer PDFs; File.delete leaves
	 * non-empty subdirectories in place without reporting it.
	 */
	public void deleteAllAvailableFlyers() {
		File dir = new File(mContext.getFilesDir().getPath());

		if (dir.isDirectory()) {
			String[] children = dir.list();

			for (int i = 0; i < children.length; i++) {
				File toDel = new File(dir, children[i]);
				toDel.delete();
			}

		}
	}

}
