/*
 * Collects offer search parameters through chained setters, each of which returns the same
 * instance. The constructor stores the page shifted by one. appendType turns integer type codes
 * into one comma-separated string using the int formatter, adding to whatever earlier calls
 * stored.
 */
package cz.nordevio.tetadrugstore.model.request;

import cz.nordevio.tetadrugstore.model.Offer;

import java.util.Date;
import java.util.List;

import models.FilterConfig;

public class OfferRequest
{
	private String query;
	private String type;
	private Date validDate;
	private String brands;
	private String categories;
	/**
	 * Twelve items per page unless setLimit replaces it.
	 */
	private int limit = 12;
	private int page;
	private boolean onlyClubOffer;

	public OfferRequest(int page)
	{
		// The caller's zero-based page is stored one-based, so 0 becomes 1.
		this.page = page + 1;
	}

	/**
	 * Joins the ints with commas and no spaces, so (4, 7) gives "4,7". It reads items[0]
	 * unconditionally, so it relies on the caller passing at least one value.
	 */
	private String format(int... items)
	{
		StringBuilder sb = new StringBuilder(String.valueOf(items[0]));

		for (int i = 1; i < items.length; ++i) {
			sb.append(",");
			sb.append(items[i]);
		}

		return sb.toString();
	}

	private int[] integersToInts(List<Integer> integers)
	{
		int[] ints = new int[integers.size()];

		for (int i = 0; i < integers.size(); ++i) {
			ints[i] = integers.get(i);
		}

		return ints;
	}

	/**
	 * Null or no arguments clear all stored types. Otherwise the codes are appended, so
	 * appendType(1, 2) followed by appendType(3) yields "1,2,3". The empty check also keeps format
	 * from indexing an empty array.
	 */
	public OfferRequest appendType(@Offer.Type int... types)
	{
		if (types == null || types.length == 0) {
			this.type = null;
		} else {
			if (this.type == null) {
				this.type = format(types);
			} else {
				this.type += "," + format(types);
			}
		}
		return this;
	}

	public OfferRequest setFilter(FilterConfig filter)
	{
		return this;
	}

	public OfferRequest setLimit(int limit)
	{
		this.limit = limit;
		return this;
	}

	public OfferRequest setQuery(String query)
	{
		this.query = query;
		return this;
	}

	private String format(String... items)
	{
		StringBuilder sb = new StringBuilder(items[0]);

		for (int i = 1; i < items.length; ++i) {
			sb.append(",");
			sb.append(items[i]);
		}

		return sb.toString();
	}
}
