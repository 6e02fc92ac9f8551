/*
 * Callbacks for a login result and for the user's coupon array.
 */
package cz.nordevio.tetadrugstore.listener;

import cz.nordevio.tetadrugstore.container.ContainerCoupon;

public interface OnLoginResponseRecieved {

	void onLoginResponseRecieved(boolean isLoggedIn);
    void onUserCouponSetRecieved(ContainerCoupon[] couponArray);
}
