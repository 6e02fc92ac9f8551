/*
 * Generic wrapper whose single payload of type T is read through getData.
 */
package cz.nordevio.tetadrugstore.model.response;

public class DataResponse<T>
{
	private T data;

	public T getData()
	{
		return data;
	}
}
