/*
 * A shop record mapped by Gson from the uppercase JSON keys in the SerializedName annotations.
 * Helper methods join list fields into display text: contacts and flyers are separated by commas,
 * and the other lists by newlines. Every helper iterates its list directly, so it needs that list
 * to be non-null. getContactByType also stores the first contact it matches in firstPhoneNumber.
 */
package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * POJO class to represent shops from external resources.
 */
public class Shop {

	@SerializedName("ICO")
	public String ico;

	@SerializedName("KODPRO")
	public String kodpro;

	@SerializedName("COMPANY_NAME")
	public String companyName;

	@SerializedName("STREET")
	public String street;

	@SerializedName("TOWN")
	public String town;

	@SerializedName("ZIP")
	public String zip;

	@SerializedName("REGION")
	public String region;

	@SerializedName("LONGITUDE")
	public double longitude;

	@SerializedName("LATITUDE")
	public double latitude;

	@SerializedName("DISTANCE")
	public double distance;

	@SerializedName("CONTACTS")
	public ArrayList<Contact> contacts;

	@SerializedName("OPENING_HOURS")
	public ArrayList<OpeningHour> openingHours;

	@SerializedName("FLYERS")
	public ArrayList<String> flyers;

	@SerializedName("RANGE")
	public ArrayList<String> range;

	@SerializedName("BARKETS")
	public ArrayList<String> barkets;

	@SerializedName("DEC_STANDS")
	public ArrayList<String> decStands;

	@SerializedName("SERVICES")
	public ArrayList<String> services;

	@SerializedName("ADDITIONAL_SERVICES")
	public ArrayList<String> additionalServices;

	@SerializedName("PAYMENT_CARDS")
	public ArrayList<String> paymentCards;

	/**
	 * Starts empty so the length check in getContactByType can tell whether a value has been
	 * stored yet.
	 */
	public String firstPhoneNumber = "";

	/**
	 * Example: contacts A and B of the requested type build "A, B, ", which removeLastChar trims
	 * and shortens to "A, B". firstPhoneNumber is set only once, by the first match of whichever
	 * type is requested first.
	 */
	public String getContactByType(String type) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < contacts.size(); i++) {
			if (contacts.get(i).type.equals(type)) {
				if (firstPhoneNumber.length() == 0)
					firstPhoneNumber = contacts.get(i).contact;
				sb.append(contacts.get(i).contact);
				sb.append(", ");
			}
		}
		return removeLastChar(sb.toString());
	}

	public String getFlyersString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < flyers.size(); i++) {
			sb.append(flyers.get(i));
			sb.append(", ");
		}
		return removeLastChar(sb.toString());
	}

	public String getServicesNames() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < services.size(); i++) {
			sb.append((services.get(i)));
			// The newline goes only between items, so nothing trails the last one and an empty
			// list gives "".
			if (i != services.size() - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public String getAdditionalServicesNames() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < additionalServices.size(); i++) {
			sb.append(additionalServices.get(i));
			if (i != additionalServices.size() - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public String getRange() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < range.size(); i++) {
			sb.append((range.get(i)));
			if (i != range.size() - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public String getDecStands() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < decStands.size(); i++) {
			sb.append(decStands.get(i));
			if (i != decStands.size() - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public String getBarkets() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < barkets.size(); i++) {
			sb.append(barkets.get(i));
			if (i != barkets.size() - 1) {
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Trimming first turns the trailing ", " into ",", so removing one character drops the comma.
	 * An empty or all-whitespace string returns "".
	 */
	String removeLastChar(String str) {
		if (str == null) {
			return "";
		}
		String result = str.trim();
		if (result.length() == 0) {
			return "";
		}
		result = result.substring(0, result.length() - 1);
		return result;
	}
}
