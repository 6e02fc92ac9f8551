/*
 * Pairs a flyer's info text with its valid text, both fixed at construction. The static image URL
 * array is shared process-wide, stays null until set, and is kept by reference as given.
 */
package cz.nordevio.tetadrugstore.container;

public class ContainerFlyer {

	private static String[] actionImageURLs = null;

	public static void setActionImageURLs(String[] actionImageURLs) {
		ContainerFlyer.actionImageURLs = actionImageURLs;
	}

	public static String[] getActionImageURLs() {
		return actionImageURLs;
	}
	
	private String info;
	private String valid;

	public ContainerFlyer(String info, String valid) {
		this.info = info;
		this.valid = valid;
	}

	public String getInfo() {
		return info;
	}

	public String getValid() {
		return valid;
	}
	
}
