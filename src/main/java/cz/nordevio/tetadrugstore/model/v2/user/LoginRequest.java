/*
 * Email and password that LoginPresenter hands to the API's login call.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

public class LoginRequest {

    private String email;
    private String password;

    public LoginRequest(final String email, final String password) {
        this.email = email;
        this.password = password;
    }
}
