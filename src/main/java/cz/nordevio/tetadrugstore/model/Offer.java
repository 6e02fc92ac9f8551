/*
 * A Serializable offer with an id, title, integer type code, sub-offers, homepage and coupon
 * flags, validity dates, terms, image URL and EAN. equals and hashCode use only the id, so two
 * offers with the same id are equal whatever else differs. Type holds the integer codes and the
 * code groups used for filtering offers.
 */
package cz.nordevio.tetadrugstore.model;

import java.io.Serializable;
import java.sql.Date;
import java.util.List;

/**
 * Offer for example Super price.
 */

public class Offer implements Serializable {

    /**
     * Types for filter offers
     */
    public @interface Type {
        /**
         * The codes are not ordered by name: LEAFLET_1 to LEAFLET_6 are 2, 3, 5, 8, 9 and 12, and
         * MAGAZINE is 4.
         */
        int COUPON = 1;
        int LEAFLET_1 = 2;
        int LEAFLET_2 = 3;
        int LEAFLET_3 = 5;
        int LEAFLET_4 = 8;
        int LEAFLET_5 = 9;
        int LEAFLET_6 = 12;
        int MAGAZINE = 4;
        int SUPER_PRICE = 6;
        int DEAL = 7;
        int PARFUMES = 10;
        int PREMIUM = 11;

        // Special groups

        int[] ALL = {COUPON, LEAFLET_1, LEAFLET_2, MAGAZINE, LEAFLET_3, SUPER_PRICE, DEAL, LEAFLET_4, LEAFLET_5, PARFUMES, PREMIUM, LEAFLET_6};
        /**
         * ALL above holds all twelve codes. HOME leaves out LEAFLET_3 to LEAFLET_6 and PARFUMES.
         * SALE is leaflets 1 and 2, magazine, premium and super price.
         */
        int[] HOME = {COUPON, LEAFLET_1, LEAFLET_2, MAGAZINE, SUPER_PRICE, DEAL, PREMIUM};
        int[] SALE = {LEAFLET_1, LEAFLET_2, MAGAZINE, PREMIUM, SUPER_PRICE};
        /**
         * Holds the six leaflet codes only, so MAGAZINE is not in this group although SALE counts
         * it.
         */
        int[] LEAFLETS = {LEAFLET_1, LEAFLET_2, LEAFLET_3, LEAFLET_4, LEAFLET_5, LEAFLET_6};
    }

    /**
     * Id of offer
     */
    private String id;

    /**
     * Title of offer.
     */
    private String title;

    /**
     * Type of offer.
     */
    private int type;

    /**
     * Others id there are same product.
     */
    private List<Offer> subOffers;

    /**
     * Is offer be shown on homepage?
     */

    private boolean homepageItem;

    /**
     * Is offer coupon?
     */
    private boolean coupon;

    /**
     * These are java.sql.Date values as imported, and their toString prints only the date part.
     */
    private Date validFrom;
    private Date validTo;

    /**
     * Part of body.
     */
    private String terms;

    /**
     * Image of offer.
     */
    private String imageUrl;

    /**
     * EAN for barcode needed for coupom
     */
    private String ean;

    /**
     * Id is most important thing on offer
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Offer offer = (Offer) o;

        // Throws NullPointerException when this offer's id is null. When only the other offer's id
        // is null, the result is false.
        return id.equals(offer.id);
    }

    public String getEan() {
        return ean;
    }

    /**
     * Id is most important thing on offer
     */
    @Override
    public int hashCode() {
        // Matches equals: the same id gives the same hash, and a null id throws here as well.
        return id.hashCode();
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Offer> getSubOffers() {
        return subOffers;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    @Type
    public int getType() {
        return type;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isHomepageItem() {
        return homepageItem;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setHomepageItem(boolean homepageItem) {
        this.homepageItem = homepageItem;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubOffers(List<Offer> subOffers) {
        this.subOffers = subOffers;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accepts any int, not just the Type codes.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }
}
