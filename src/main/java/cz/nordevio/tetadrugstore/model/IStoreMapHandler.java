package cz.nordevio.tetadrugstore.model;

import android.content.Context;

import cz.nordevio.tetadrugstore.model.v2.store.Store;
import cz.nordevio.tetadrugstore.views.components.WorkaroundMapFragment;

import java.util.List;

import handler.StoreMapHandler;

/**
 * Handle map with stores.
 */
public interface IStoreMapHandler {

    /**
     * Initialize map, do it once onStart or after receive list of stores.
     *
     * @param context Need for getting map
     */
    void setupOnStart(WorkaroundMapFragment workaroundMapFragment, Context context);

    /**
     * Add marker to map.
     */
    void addMarker(Store store);

    /**
     * Add marker to map.
     */
    void addMarkerNoZoom(Store store);

    /**
     * Initially zoom
     */
    void initMapZoom(List<Store> stores);

    /**
     * Add clicked for Marker click
     */
    void addMarkerClickListener(StoreMapHandler.OnMarkerClickListener markerClickListener);
}
