package cz.nordevio.tetadrugstore.model;

/**
 * This POJO class represents user object in the application.
 */
public class LoggedUser {

    /**
     * Holds values that are already hashed; this class does no hashing.
     */
    public String hashedUsername;
    public String hashedPassword;

    public LoggedUser(String hashedUsername, String hashedPassword) {
        this.hashedUsername = hashedUsername;
        this.hashedPassword = hashedPassword;
    }
}
