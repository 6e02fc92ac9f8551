package view;

import cz.nordevio.tetadrugstore.model.v2.store.Store;

import java.util.List;
import java.util.Map;

/**
 * Pohled nejbližších prodejen.
 */
public interface StoresView {

    /**
     * Další stránka prodejen (seřazených podle vzdálenosti).
     */
    void showStores(List<Store> stores);

    void showGroupedStores(Map<String, List<Store>> stores);
}
