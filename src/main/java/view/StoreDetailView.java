/*
 * Store detail contract: show a store, navigate to a location, and dial a phone number.
 */
package view;

import cz.nordevio.tetadrugstore.model.TetaLocation;
import cz.nordevio.tetadrugstore.model.v2.store.Store;

/**
 * Pohled detailu prodejny.
 */
public interface StoreDetailView {

    void showStore(Store store);

    void navigateToLocation(TetaLocation location);

    void dialPhone(String number);
}
