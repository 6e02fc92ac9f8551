package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

/**
 * POJO class to represent object with opening hours of object.
 */
public class OpeningHour {

	/**
	 * The day arrives as a number; all times stay as received strings.
	 */
	@SerializedName("DAY")
	public int day;

	@SerializedName("START")
	public String start;

	@SerializedName("END")
	public String end;

	@SerializedName("PAUSE_START")
	public String pauseStart;

	@SerializedName("PAUSE_END")
	public String pauseEnd;
}
