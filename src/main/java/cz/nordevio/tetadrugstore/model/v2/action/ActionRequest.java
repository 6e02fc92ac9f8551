/*
 * Builds the query for a page of actions. The constructor shifts the page by one, and the other
 * fields are set through chained setters or copied from a FilterConfig by setFilter. Getters
 * expose the values to whatever code turns them into an API request. The type and brand code lists
 * only grow, because both appenders and setFilter add to them and nothing clears them.
 */
package cz.nordevio.tetadrugstore.model.v2.action;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.FilterConfig;

/**
 * Reprezentuje požadavek na seznam akcí.
 */
public class ActionRequest
{
	private Date date;
	private int itemsPerPage = 12;
	/**
	 * The default of 1 is always overwritten by the constructor, which stores page + 1, so page 0
	 * becomes 1.
	 */
	private int page = 1;
	/**
	 * Null means the request carries no club restriction.
	 */
	private Boolean club = null;
	private List<String> typesCodes = new ArrayList<>();
	private List<String> brandCodes = new ArrayList<>();

	public ActionRequest(int page)
	{
		this.page = page + 1;
	}

	public ActionRequest appendBrandCode(String brandCode)
	{
		this.brandCodes.add(brandCode);

		return this;
	}

	public ActionRequest appendTypeCode(String typeCode)
	{
		this.typesCodes.add(typeCode);

		return this;
	}

	public List<String> getBrandCodes() {
		return brandCodes;
	}

	public Date getDate() {
		return date;
	}

	public int getItemsPerPage() {
		return itemsPerPage;
	}

	public int getPage() {
		return page;
	}

	public List<String> getTypesCodes() {
		return typesCodes;
	}

	public Boolean isClub() {
		return club;
	}

	public ActionRequest setClub(Boolean club) {
		this.club = club;

		return this;
	}

	public ActionRequest setDate(Date date) {
		this.date = date;

		return this;
	}

	/**
	 * Nastaví všechny hodnoty požadavku na hodnoty z filtru.
	 *
	 * @param filter Filtr aktuálního zobrazení. Pokud je předán <code>null</code>, tak se nic neprovede.
	 */
	public ActionRequest setFilter(FilterConfig filter)
	{
		// Codes are appended to any already present, so calling setFilter twice with the same
		// filter duplicates every type and brand code.
		if (filter != null) {
			if (!filter.getOfferTypes().isEmpty()) {
				for (ActionFilter.ActionFilterItem type : filter.getOfferTypes()) {
					this.appendTypeCode(type.getCode());
				}
			}

			// After this step club is either null or TRUE, never FALSE. A club-only filter gives
			// TRUE; any other filter removes the restriction.
			if (!filter.isClubOffersOnly()) {
				this.club = null;
			} else {
				this.club = filter.isClubOffersOnly();
			}

			// Overwrites any earlier setDate value, even when the filter's valid date is null.
			this.date = filter.getValidDate();

			if (!filter.getBrands().isEmpty()) {
				for (ActionFilter.ActionFilterItem brand : filter.getBrands()) {
					this.appendBrandCode(brand.getCode());
				}
			}
		}

		return this;
	}

	public ActionRequest setItemsPerPage(int limit) {
		this.itemsPerPage = limit;

		return this;
	}
}
