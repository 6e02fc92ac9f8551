/*
 * Loads a square static map of a location into this image view through Glide. The requested size
 * comes from the measured width and height, so loadMap only works once the view has been laid out.
 * It builds the query from the coordinates, a fixed zoom and the API key string resource. It then
 * adds a marker parameter that uses a custom pin icon.
 */
package cz.nordevio.tetadrugstore.views.components;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import cz.nordevio.tetadrugstore.R;

public class GoogleStaticMapImageView extends AppCompatImageView {
    private static final String MAP_PIN = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/Pin.png?alt=media";

    public GoogleStaticMapImageView(Context context) {
        super(context);
    }

    public GoogleStaticMapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleStaticMapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the marker value as icon, pipe, then "lat,lng", e.g. lat 50.08 and lng 14.42 end in
     * "|50.08,14.42".
     */
    private String formatMarkersValue(String iconUrl, double lat, double lng) {
        try {
            return iconUrl + "|" + lat + "," + lng;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void loadMap(double lat, double lng) {
        // the map size is taken from the measured view size
        if (!ViewCompat.isLaidOut(this)) {
            // Before layout the measured size is zero, so the call is ignored and the caller has
            // to call again later.
            return;
        }

        // The larger side sets both dimensions, e.g. a 300 by 200 view requests "300x300".
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        // Scheme and host from the teta.maps setting, which defaults to the Static Maps host.
        String url = Uri.parse(System.getProperty("teta.maps", "https://maps.googleapis.com")).buildUpon()
                .path("/maps/api/staticmap")
                .appendQueryParameter("center", String.format("%s,%s", lat, lng))
                .appendQueryParameter("zoom", String.valueOf(15))
                .appendQueryParameter("size", String.format("%dx%d", size, size))
                .appendQueryParameter("key", getContext().getString(R.string.google_maps_key))
                .build().toString();
        // The markers parameter is concatenated onto the finished URL text instead of being added
        // through the builder.
        String markers = "&markers=icon:" + formatMarkersValue(MAP_PIN, lat, lng);
        url += markers;
        Glide.with(getContext()).load(url).into(this);
    }
}
