/*
 * Shows one shop on a map. initComponents reads the marker title and coordinates from the
 * launching intent. initializeMap then centres the camera on them, adds a titled marker and turns
 * on the my-location layer. If the map fragment yields no map, only a short toast is shown.
 */
package cz.nordevio.tetadrugstore;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.nordevio.tetadrugstore.base.BaseFragmentActivity;

public class MapActivity extends BaseFragmentActivity {

    /**
     * These are the intent extra keys a caller uses to pass the shop's title, latitude and
     * longitude.
     */
    public static final String SHOP_MARKER_TEXT_KEY = "shop_marker_text";
    public static final String SHOP_LATITUDE_KEY = "shop_latitude";
    public static final String SHOP_LONGITUDE_KEY = "shop_longitude";
	private GoogleMap googleMap;
    private String text;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        // The extras must be read before initializeMap, because it uses the stored coordinates and
        // title.
        initComponents();
        initializeMap();
    }

    private void initializeMap() {
        // googleMap is cached, so a later call skips the fragment lookup.
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
                    R.id.fragment_maps);
            googleMap = mapFragment.getMap();
            // check if map is created successfully or not
            if (googleMap == null) {
                Toast.makeText(getApplicationContext(),
                        "Bohu\u017eel na va\u0161em za\u0159\u00edzen\u00ed mapy nejsou k dispozici", Toast.LENGTH_SHORT).show();
                // Returning here skips the camera, marker and location setup, all of which need a
                // map.
                return;
            }
        }

        final LatLng coords = new LatLng(latitude, longitude);

        // Zoom level 16 frames a close, street-scale view around the shop.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(coords).zoom(16).build();

        MarkerOptions marker = new MarkerOptions().position(coords).title(text);

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        googleMap.addMarker(marker);
        googleMap.setMyLocationEnabled(true);


    }

    @Override
    protected void initComponents() {
        text = getIntent().getStringExtra(SHOP_MARKER_TEXT_KEY);
        // A missing coordinate defaults to 0, so without extras the marker lands at latitude 0,
        // longitude 0.
        latitude = getIntent().getDoubleExtra(SHOP_LATITUDE_KEY, 0);
        longitude = getIntent().getDoubleExtra(SHOP_LONGITUDE_KEY, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the action-bar home item is handled, and it acts like Back; any other item returns
        // false.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            handled = true;
        }
        return handled;
    }
}
