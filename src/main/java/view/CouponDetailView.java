/*
 * Screen contract for a coupon detail; showCoupon receives the coupon to display.
 */
package view;

import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

/**
 * Obrazovka detailu kupónu.
 */
public interface CouponDetailView extends BaseView {

    void showCoupon(Coupon coupon);
}
