package cz.nordevio.tetadrugstore.model.v2.action;

/**
 * Typ akce (kód a název, stejné jako položky filtru typů).
 */
public class ActionType
{
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
