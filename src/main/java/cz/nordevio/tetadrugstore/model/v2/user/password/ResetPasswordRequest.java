/*
 * Password reset request body carrying the given email, with the locale fixed to cs_CZ.
 */
package cz.nordevio.tetadrugstore.model.v2.user.password;

public class ResetPasswordRequest {

    private String locale = "cs_CZ";
    private String email;

    public ResetPasswordRequest(final String email) {
        this.email = email;
    }

}
