/*
 * Stand-in for the Google Maps SDK's GoogleMap (see SupportMapFragment): keeps the camera, the
 * markers and the my-location switch, and writes them as text into the fragment's view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {

    private final TextView view;
    private CameraPosition camera;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private boolean myLocation;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        draw();
    }

    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
        draw();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        draw();
    }

    private void draw() {
        StringBuilder sb = new StringBuilder();
        if (camera != null) {
            sb.append(String.format(Locale.ROOT, "Mapa %.5f, %.5f, zoom %.0f\n", camera.target.latitude, camera.target.longitude, camera.zoom));
        }
        for (MarkerOptions m : markers) {
            sb.append(String.format(Locale.ROOT, "Značka %s (%.5f, %.5f)\n", m.getTitle(), m.getPosition().latitude, m.getPosition().longitude));
        }
        if (myLocation) {
            sb.append("Moje poloha zapnuta");
        }
        view.setText(sb.toString().trim());
    }
}
