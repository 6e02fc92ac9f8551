/*
 * Plain data holder for one action, with a getter and a setter for each field. ActionsApiResponse
 * delivers lists of these through the hydra:member wrapper. getImageUrl is the only derived value:
 * it joins the server host, a fixed image path and imageName.
 */
package cz.nordevio.tetadrugstore.model.v2.action;

import java.sql.Date;

/**
 * Reprezentuje akci
 */
public class Action
{
	private long id;
	private String name;
	private String imageName;
	/**
	 * Both dates are java.sql.Date, a subclass of java.util.Date, so they can be passed wherever
	 * java.util.Date is expected, such as ActionRequest.setDate.
	 */
	private Date dateFrom;
	private Date dateTo;

	private int priority;
	private boolean enabled;
	private boolean homepageItem;
	private String slug;
	private boolean club;

	private ActionType type;

	/**
	 * Returns the stored instance itself, so a caller that mutates it also changes this action.
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public long getId() {
		return id;
	}

	public String getImageName() {
		return imageName;
	}

	/**
	 * Vrátí celou URL k obrázku
	 *
	 * @return URL
	 */
	public String getImageUrl() {
		// Host from the teta.server setting, fixed image preset. A null imageName makes the URL end in "null".
		return System.getProperty("teta.server", "https://backend.example") + "/media/cache/resolve/inveocz_action_card_mobile/" + getImageName();
	}

	public String getName() {
		return name;
	}

	public int getPriority() {
		return priority;
	}

	public String getSlug() {
		return slug;
	}

	public ActionType getType() {
		return type;
	}

	public boolean isClub() {
		return club;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isHomepageItem() {
		return homepageItem;
	}

	public void setClub(boolean club) {
		this.club = club;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setHomepageItem(boolean homepageItem) {
		this.homepageItem = homepageItem;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setType(ActionType type) {
		this.type = type;
	}
}
