/*
 * Stand-in for the Google Maps SDK's GoogleMap (see SupportMapFragment): keeps the camera, the
 * markers and the my-location switch, and writes them as text into the fragment's view; tapping a
 * marker's line there goes to the marker click listener.
 */
package com.google.android.gms.maps;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {

    private final TextView view;
    private CameraPosition camera;
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocation;
    private OnMarkerClickListener markerClickListener;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * The camera jumps at once and the text redraws; the SDK animates to the new position over
     * time.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        draw();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        draw();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * No permission check here; the SDK throws SecurityException when no location permission has
     * been granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
        draw();
    }

    private void draw() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (camera != null) {
            sb.append(String.format(Locale.ROOT, "Mapa %.5f, %.5f, zoom %.0f\n", camera.target.latitude, camera.target.longitude, camera.zoom));
        }
        for (Marker m : markers) {
            int start = sb.length();
            sb.append(String.format(Locale.ROOT, "Značka %s (%.5f, %.5f)", m.getTitle(), m.getPosition().latitude, m.getPosition().longitude));
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(m);
                    }
                }
            }, start, sb.length(), 0);
            sb.append("\n");
        }
        if (myLocation) {
            sb.append("Moje poloha zapnuta");
        } else if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        view.setText(sb);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
