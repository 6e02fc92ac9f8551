/*
 * Holds one user's saved login in one of two shapes: a username and password, or a card number
 * with a first name and surname. The constructor used sets the flag that tells callers which
 * getters hold data; the fields of the other shape stay null.
 */
package cz.nordevio.tetadrugstore.container;

public class ContainerAccount {

	private String username;
	private String password;
	private String cardNumber;
	private String surname;
	private boolean isClassicAuthType;
	
	public ContainerAccount(String username, String passwd) {
		isClassicAuthType = true;
		this.username = username;
		this.password = passwd;
	}
	
	public ContainerAccount(String cardNumber, String name, String surname) {
		isClassicAuthType = false;
		this.cardNumber = cardNumber;
		// The first name is kept in the username field, so getName returns it for both shapes.
		this.username = name;
		this.surname = surname;
	}
	
	public boolean isClassicAuthType() {
		return isClassicAuthType;
	}
	
	public String getName() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getCardNumber() {
		return cardNumber;
	}
	
	public String getSurname() {
		return surname;
	}
	
}
