/*
 * Binds a list of Coupon as the payload type of the shared BaseApiResponse wrapper.
 */
package cz.nordevio.tetadrugstore.model.v2.coupon;

import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;

import java.util.List;

public class CouponApiResponse extends BaseApiResponse<List<Coupon>> {
}
