/*
 * Holds an error code and a data string; only the code is exposed.
 */
package cz.nordevio.tetadrugstore.model.response;

public class ApiError
{
	private int code;
	private String data;

	public int getCode() {
    		return code;
    	}
}
