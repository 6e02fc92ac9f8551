package contracts;

import java.util.List;

/**
 * Obrazovka filtru nabídek.
 */
public interface FiltersView {

    /**
     * @param offerTypeItems typy nabídek (AdapterItem s ActionFilterItem) k zaškrtnutí
     * @param otherFilters řádky ostatních filtrů (RowItem)
     */
    void showOfferTypes(List offerTypeItems, List otherFilters);

    void showOtherFilters(List items);

    void setClubOffersChecked(boolean checked);
}
