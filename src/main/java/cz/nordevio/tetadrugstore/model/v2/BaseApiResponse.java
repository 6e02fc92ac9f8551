/*
 * Generic Gson-mapped wrapper whose payload comes from the JSON key "hydra:member"; the actions
 * and banners lists extend it with a concrete List type.
 */
package cz.nordevio.tetadrugstore.model.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Obalový objekt API odpovědí.
 *
 * @param <T> Data
 */
public class BaseApiResponse<T>
{
	@SerializedName("hydra:member")
	private T hydraMember;

	public T getHydraMember() {
		return hydraMember;
	}

	public void setHydraMember(T hydraMember) {
		this.hydraMember = hydraMember;
	}
}
