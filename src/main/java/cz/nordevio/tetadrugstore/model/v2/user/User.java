/*
 * Holds a user's profile, with card and loyalty data nested as UserCard and UserLoyalty. Most
 * fields are read-only, but the card, email and names can be replaced through setters.
 * getNameShortcut builds a short display name from the first and last names.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

import java.sql.Date;

import utils.ListUtils;

public class User {

    /**
     * Uses java.sql.Date, like the other user models, rather than the java.util.Date used by
     * Coupon.
     */
    private Date birthdate;
    private UserCard card;
    private UserLoyalty clientData;
    private String email;
    private String firstName;
    private String fullName;
    private long id;
    private String lastName;
    private String phoneNumber;

    public Date getBirthdate() {
        return birthdate;
    }

    public UserCard getCard() {
        return card;
    }

    public UserLoyalty getClientData() {
        return clientData;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * @return shortcut of first and last name, it will cut last name to max one letter
     * (first name followed by the initial of the last name and a dot)
     */
    public String getNameShortcut() {
        StringBuilder builder = new StringBuilder();
        // A null first name is appended as the text null.
        builder.append(firstName);
        // ListUtils.isNotEmpty is applied to the last-name string. When the checks pass, "Petr"
        // and "Svoboda" give "Petr S."; otherwise only the first name is returned.
        if (ListUtils.isNotEmpty(lastName) && lastName.length() >= 1) {
            builder.append(" ");
            builder.append(lastName.substring(0, 1));
            builder.append(".");
        }
        return builder.toString();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCard(UserCard card) {
        this.card = card;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
