package cz.nordevio.tetadrugstore.model.v2.user;

import V2.c_2;

/**
 * BASIC is the fallback that UserLoyalty.getStatus returns for a missing status.
 */
public enum UserLoyaltyStatus {
    @c_2(value = "Stříbrný")
    SILVER,
    @c_2(value = "Základní")
    BASIC,
    @c_2(value = "Zlatý")
    GOLD
}
