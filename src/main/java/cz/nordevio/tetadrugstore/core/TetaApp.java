/*
 * Static checks on system services: whether an active network is connected, and whether location
 * can come from the GPS or network provider.
 */
package cz.nordevio.tetadrugstore.core;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stav připojení a polohy.
 */
public class TetaApp {

	public static boolean internetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// When there is no active network, info is null and the result is offline.
		return info != null && info.isConnected();
	}

	public static boolean gpsAvailable(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider is enough, so network location alone makes this true.
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
}
