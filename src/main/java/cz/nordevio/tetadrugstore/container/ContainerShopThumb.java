/*
 * Wraps one shop record as a positional string array, and each getter reads a fixed index, from 0
 * for ICO to 9 for longitude. The array must follow that order and hold at least ten items, or a
 * getter throws ArrayIndexOutOfBoundsException. Distance is kept outside the array, starts at 0
 * and is set by callers.
 */
package cz.nordevio.tetadrugstore.container;

public class ContainerShopThumb {

	private float distance;

	private String[] core;

	public ContainerShopThumb(String[] core) {
		this.core = core;
	}

	/**
	 * Returns the held array itself, so writes through it show up in every getter.
	 */
	public String[] getAll() {
		return core;
	}

	public String getICO() {
		return core[0];
	}

	public String getCode() {
		return core[1];
	}

	public String getCompanyName() {
		return core[2];
	}

	public String getStreet() {
		return core[3];
	}

	public String getTown() {
		return core[4];
	}

	public String getZIP() {
		return core[5];
	}

	public String getRegion() {
		return core[6];
	}

	public String getGPS() {
		return core[7];
	}

	public String getLatitude() {
		return core[8];
	}

	public String getLongitude() {
		return core[9];
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

}
