/* Stand-in for the Google Maps SDK's CameraUpdateFactory (see SupportMapFragment). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    /** Centre of the bounds, zoomed as far as the larger span allows (no view size: padding unused). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        return newLatLngZoom(bounds.getCenter(), (float) Math.min(21, Math.floor(Math.log(360 / span) / Math.log(2))));
    }
}
