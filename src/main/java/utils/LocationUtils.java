/*
 * Reads the device position through the platform LocationManager; the methods that read or request
 * a location check permission first. getLastKnownLocation picks the newest cached fix among
 * enabled providers and also saves it to the session. getDistance calls it, so it updates the
 * saved location as a side effect. Live updates from all enabled providers go to one listener
 * until removeLocationUpdates is called.
 */
package utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import session.AppSession;

/**
 * Poloha zařízení přes LocationManager (jen s oprávněním k poloze).
 */
public class LocationUtils {

    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough; coarse alone gives less precise fixes.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Nejnovější známá poloha ze zapnutých poskytovatelů (uloží ji do session), null bez oprávnění nebo bez polohy.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        if (!hasLocationPermission(context))
            return null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked; each may have no cached fix and return null.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix wins by fix time, not by accuracy.
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        if (best != null)
            AppSession.getInstance().setLastLocation(best);
        return best;
    }

    /**
     * Vzdálenost v metrech od známé polohy, -1 když poloha není známa.
     */
    public static float getDistance(Context context, double lat, double lng) {
        Location location = getLastKnownLocation(context);
        if (location == null)
            return -1;
        // distanceBetween writes the distance in metres into the first element; a one-element
        // array asks for nothing more.
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, result);
        return result[0];
    }

    @SuppressLint("MissingPermission")
    public static void requestLocationUpdates(Context context, LocationListener listener) {
        if (!hasLocationPermission(context))
            return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true))
            manager.requestLocationUpdates(provider, 10000, 10, listener);
    }

    public static void removeLocationUpdates(Context context, LocationListener listener) {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
    }
}
