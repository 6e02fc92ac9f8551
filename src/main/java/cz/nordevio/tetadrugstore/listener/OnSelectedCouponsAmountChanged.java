/*
 * Receives the new count whenever the number of selected coupons changes.
 */
package cz.nordevio.tetadrugstore.listener;

public interface OnSelectedCouponsAmountChanged {

    void onSelectedCouponsAmountChanged(int newAmount);
}
