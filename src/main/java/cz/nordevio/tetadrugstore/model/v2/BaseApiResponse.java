package cz.nordevio.tetadrugstore.model.v2;

import V2.c_2;

/**
 * Obalový objekt API odpovědí.
 *
 * @param <T> Data
 */
public class BaseApiResponse<T>
{
	/**
	 * Subclasses fix T to a list, for example List<Action> for actions and List<Banner> for
	 * banners.
	 */
	@c_2("hydra:member")
	private T hydraMember;

	public T getHydraMember() {
		return hydraMember;
	}

	public void setHydraMember(T hydraMember) {
		this.hydraMember = hydraMember;
	}
}
