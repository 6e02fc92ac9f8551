package cz.nordevio.tetadrugstore.model.v2.banner;

/**
 * Reprezentuje banner.
 */
public class Banner
{
	private int id;
	private String name;
	private String url;
	private String externalUrl;
	private String mobileImageName;

	public String getExternalUrl() {
		return externalUrl;
	}

	public int getId() {
		return id;
	}

	/**
	 * Vrátí celou URL k bannerovému obrázku
	 *
	 * @return URL
	 */
	public String getImageUrl() {
		// Host from the teta.server setting, with the original-size preset. A null mobileImageName
		// makes the URL end in "null".
		return System.getProperty("teta.server", "https://backend.example") + "/media/cache/resolve/original/" + getMobileImageName();
	}

	public String getMobileImageName() {
		return mobileImageName;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
