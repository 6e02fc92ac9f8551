/*
 * Parcelable filter settings for the offer list: the chosen offer types and brands, an optional
 * valid-on date, and a club-offers checkbox item that starts checked. The getters return the live
 * lists, so callers edit them in place. getCount adds everything up into the toolbar badge number.
 * writeToParcel and the Parcel constructor must use the same field order: types, brands, date in
 * milliseconds, then the club byte.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.AdapterItem;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Nastavení filtru akcí: vybrané typy nabídek a značky, datum platnosti a jen klubové nabídky.
 */
public class FilterConfig implements Parcelable {

    private final List<ActionFilter.ActionFilterItem> offerTypes = new ArrayList<>();
    private final List<ActionFilter.ActionFilterItem> brands = new ArrayList<>();
    private Date validDate;
    /**
     * Starts checked, so a new FilterConfig already counts as one active filter.
     */
    private final AdapterItem<Boolean> clubOffers = new AdapterItem<>(R.string.filter_club_offers, true);

    public FilterConfig() {
    }

    protected FilterConfig(Parcel in) {
        in.readList(offerTypes, ActionFilter.ActionFilterItem.class.getClassLoader());
        in.readList(brands, ActionFilter.ActionFilterItem.class.getClassLoader());
        long date = in.readLong();
        // Any negative value reads back as null, which matches the -1 written when there is no
        // date.
        validDate = date < 0 ? null : new Date(date);
        clubOffers.setChecked(in.readByte() != 0);
    }

    public List<ActionFilter.ActionFilterItem> getBrands() {
        return brands;
    }

    public List<ActionFilter.ActionFilterItem> getOfferTypes() {
        return offerTypes;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public boolean isClubOffersOnly() {
        return clubOffers.isChecked();
    }

    public AdapterItem<Boolean> getClubOffers() {
        return clubOffers;
    }

    /**
     * Počet aktivních filtrů pro odznak v toolbaru.
     */
    public int getCount() {
        // Each selected type and brand counts as one, plus one for a date and one for club-only;
        // for example, 2 types, 1 brand, no date and club on give 4.
        return offerTypes.size() + brands.size() + (validDate != null ? 1 : 0) + (isClubOffersOnly() ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(offerTypes);
        dest.writeList(brands);
        // -1 marks a missing date, because a long cannot carry null.
        dest.writeLong(validDate == null ? -1 : validDate.getTime());
        dest.writeByte((byte) (isClubOffersOnly() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterConfig> CREATOR = new Creator<FilterConfig>() {
        @Override
        public FilterConfig createFromParcel(Parcel in) {
            return new FilterConfig(in);
        }

        @Override
        public FilterConfig[] newArray(int size) {
            return new FilterConfig[size];
        }
    };
}
