/*
 * Holds a login reply's customer reference and token, and turns the reference into a numeric id.
 */
package cz.nordevio.tetadrugstore.model.response;

public class LoginResponse
{
	private String customer;
	private String token;

	public long getCustomerId() {
		// Parses the text after the last slash, so "a/42" gives 42; with no slash, the whole
		// string is parsed.
		return Long.parseLong(customer.substring(customer.lastIndexOf('/') + 1));
	}

	public String getToken() {
		return token;
	}
}
