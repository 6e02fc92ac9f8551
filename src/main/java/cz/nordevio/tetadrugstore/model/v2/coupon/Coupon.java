/*
 * Read-only coupon record: nothing in the class assigns its fields, so their values come from
 * whatever fills it by reflection. Getters return the values unchanged, except getImageUrl, which
 * builds a full URL from the image name.
 */
package cz.nordevio.tetadrugstore.model.v2.coupon;

import java.io.Serializable;
import java.util.Date;

public class Coupon implements Serializable {

    private String actionId;
    private String conditions;
    private String couponType;
    private String ean;
    private int exchangePoints;
    private String externalId;
    private int id;
    private String image;
    private String name;
    private String qrCode;
    private Date showFrom;
    private Date showTo;
    private String type;

    public String getActionId() {
        return actionId;
    }

    public String getConditions() {
        return conditions;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getEan() {
        return ean;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getId() {
        return id;
    }

    /**
     * The field holds only the image name; the coupon_background media path, on the host of the
     * teta.server setting, is put in front of it to form the full URL.
     */
    public String getImageUrl() {
        // The teta.server property is read again on every call, so changing it at runtime changes
        // later URLs. With it unset and image "a.png", the result is the default host plus
        // /media/cache/resolve/coupon_background/a.png. A null image ends the URL with the text
        // null.
        return System.getProperty("teta.server", "https://be.drugstore.example") + "/media/cache/resolve/coupon_background/" + image;
    }

    public String getName() {
        return name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Date getShowFrom() {
        return showFrom;
    }

    public Date getShowTo() {
        return showTo;
    }

    public String getType() {
        return type;
    }
}
