/*
 * Gson maps remote config keys onto these public string fields. long_term_discount fills
 * longTermDiscount, and the other keys match their field names.
 */
package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

/**
 * All remote configs as fields.
 */
public class RemoteConfigHolder {
    @SerializedName("flyer")
    public String flyer;
    @SerializedName("discount")
    public String discount;
    @SerializedName("magazine")
    public String magazine;
    @SerializedName("long_term_discount")
    public String longTermDiscount;
}
