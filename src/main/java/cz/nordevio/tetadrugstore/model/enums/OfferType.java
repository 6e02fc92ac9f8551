/*
 * Lists the six offer kinds as constants, in a fixed declaration order.
 */
package cz.nordevio.tetadrugstore.model.enums;

public enum OfferType
{
	PARFUME,
	LEAFLET,
	MAGAZINE,
	PREMIUM,
	REWARD,
	COUPON

}
