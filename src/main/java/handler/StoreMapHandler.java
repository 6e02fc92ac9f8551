/*
 * Shows stores as markers on a Google map and moves the camera either to one store or to fit
 * several. setupOnStart must run first: it fetches the map asynchronously, applies the
 * zoom-control setting and the optional my-location layer, and installs a marker-click callback
 * that reports each marker's tag to the listener. Until that async callback has run, map is null,
 * and addMarker, addMarkerNoZoom and initMapZoom do nothing to the map. Markers are tagged with
 * the store's external id, so that id is what the listener receives.
 */
package handler;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.nordevio.tetadrugstore.model.IStoreMapHandler;
import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.views.components.WorkaroundMapFragment;

import java.util.List;

import utils.LocationUtils;

/**
 * Prodejny jako značky na mapě; klepnutí na značku předá id prodejny posluchači.
 */
public class StoreMapHandler implements IStoreMapHandler {

    /**
     * Zoom level used for a single store, and pixel padding kept around the bounds fitted to
     * several stores.
     */
    private static final float STORE_ZOOM = 15;
    private static final int BOUNDS_PADDING = 100;

    private final boolean myLocationEnabled;
    private final boolean zoomControlsEnabled;
    private GoogleMap map;
    private OnMarkerClickListener markerClickListener;

    /**
     * Default handler: the user's location is not shown and there are no zoom buttons.
     */
    public StoreMapHandler() {
        this(false, false);
    }

    /**
     * @param myLocationEnabled   zobrazit polohu uživatele (je-li oprávnění)
     * @param zoomControlsEnabled tlačítka přiblížení
     */
    public StoreMapHandler(boolean myLocationEnabled, boolean zoomControlsEnabled) {
        this.myLocationEnabled = myLocationEnabled;
        this.zoomControlsEnabled = zoomControlsEnabled;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void setupOnStart(WorkaroundMapFragment workaroundMapFragment, Context context) {
        workaroundMapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            map.getUiSettings().setZoomControlsEnabled(zoomControlsEnabled);
            // The location layer is switched on only when it was both requested and permitted; the
            // lint suppression above depends on this permission check.
            if (myLocationEnabled && LocationUtils.hasLocationPermission(context)) {
                map.setMyLocationEnabled(true);
            }
            // The listener field is read at click time, so addMarkerClickListener works whether it
            // is called before or after setup. Returning false keeps the map's default handling,
            // which centres on the marker and opens its info window.
            map.setOnMarkerClickListener(marker -> {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((String) marker.getTag());
                }
                return false;
            });
        });
    }

    @Override
    public void addMarker(Store store) {
        addMarkerNoZoom(store);
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(store.getLocation()), STORE_ZOOM));
        }
    }

    @Override
    public void addMarkerNoZoom(Store store) {
        // mapa ještě není připravená nebo prodejna nemá souřadnice: bez značky
        if (map != null && store.getLocation() != null) {
            map.addMarker(new MarkerOptions().position(toLatLng(store.getLocation())).title(store.getStreet()))
                    .setTag(store.getExternalId());
        }
    }

    @Override
    public void initMapZoom(List<Store> stores) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        // empty records whether any point was included, because building bounds from no points
        // throws an IllegalStateException.
        boolean empty = true;
        for (Store store : stores) {
            if (store.getLocation() != null) {
                bounds.include(toLatLng(store.getLocation()));
                empty = false;
            }
        }
        if (map != null && !empty) {
            // With a single located store the bounds have zero size, and the camera simply centres
            // on that point.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), BOUNDS_PADDING));
        }
    }

    @Override
    public void addMarkerClickListener(OnMarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    private static LatLng toLatLng(TetaLocation location) {
        return new LatLng(location.getLat(), location.getLng());
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(String storeId);
    }
}
