/*
 * Maps the Czech tier names sent in statusName to SILVER, BASIC and GOLD by exact string match.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

import com.google.gson.annotations.SerializedName;

public enum UserLoyaltyStatus {
    @SerializedName(value = "Stříbrný")
    SILVER,
    @SerializedName(value = "Základní")
    BASIC,
    @SerializedName(value = "Zlatý")
    GOLD
}
