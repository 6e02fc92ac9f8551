package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

/**
 * This POJO class represents contact on the shop.
 */
public class Contact {

    @SerializedName("CONTACT")
    public String contact;
    /**
     * Shop.getContactByType compares this with equals, so it must match exactly.
     */
    @SerializedName("TYPE")
    public String type;
}
