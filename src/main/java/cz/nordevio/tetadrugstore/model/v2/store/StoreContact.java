/*
 * Holds a store contact's email and phone, exposing only the phone, which Store.getPhoneNumber
 * reads.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

public class StoreContact {

    private String email;
    private String phone;

    public String getPhone() {
        return phone;
    }
}
