/*
 * Holds a coupon list and its conditions text, exposed only through getters.
 */
package cz.nordevio.tetadrugstore.model;

import java.util.ArrayList;

public class CouponResponse {
    private ArrayList<Coupon> coupons;
    private String conditions;

    public ArrayList<Coupon> getCoupons() {
        return coupons;
    }

    public String getConditions() {
        return conditions;
    }
}
