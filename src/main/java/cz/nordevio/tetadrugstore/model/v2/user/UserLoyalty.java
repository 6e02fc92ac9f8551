/*
 * Holds a user's loyalty points, their expiry details and the status tier, read back as received.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

import com.google.gson.annotations.SerializedName;

import java.sql.Date;

public class UserLoyalty {
    private int loyaltyPoints;
    private int loyaltyPointsExpiring;
    private Date loyaltyPointsLastUpdate;
    private int loyaltyPointsLevelUp;
    private Date nextExpirationDate;
    /**
     * The JSON key statusName maps onto this field; the enum's own SerializedName values turn the
     * Czech tier names into constants.
     */
    @SerializedName(value = "statusName")
    private UserLoyaltyStatus status;

    public int getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public int getLoyaltyPointsExpiring() {
        return loyaltyPointsExpiring;
    }

    public Date getLoyaltyPointsLastUpdate() {
        return loyaltyPointsLastUpdate;
    }

    public int getLoyaltyPointsLevelUp() {
        return loyaltyPointsLevelUp;
    }

    public Date getNextExpirationDate() {
        return nextExpirationDate;
    }

    public UserLoyaltyStatus getStatus() {
        // A missing status, or a name no constant matches, leaves the field null, which is
        // reported as BASIC.
        return status == null ? UserLoyaltyStatus.BASIC : status;
    }
}
