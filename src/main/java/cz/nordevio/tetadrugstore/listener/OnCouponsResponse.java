/*
 * Declares no methods.
 */
package cz.nordevio.tetadrugstore.listener;

public interface OnCouponsResponse {
}
