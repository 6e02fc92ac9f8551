package view;

import cz.nordevio.tetadrugstore.model.v2.store.Store;

import java.util.List;
import java.util.Map;

/**
 * Pohled seznamu prodejen po skupinách.
 */
public interface StoresAlphabeticallyView {

    /**
     * Prodejny podle krajů, kraje i prodejny v abecedním pořadí.
     */
    void showStores(Map<String, List<Store>> stores);

    void showStoreList(List<Store> stores);
}
