/*
 * Holds one loyalty card and classifies it by matching its EAN code against prefix patterns.
 * getType returns the matching pattern string itself, which can be compared with the CARD_
 * constants.
 */
package cz.nordevio.tetadrugstore.model.v2.user;

import java.sql.Date;
import java.util.regex.Pattern;

public class UserCard {
    public static final String CARD_CLASSIC = "^0401.*";
    public static final String CARD_SILVER = "^0402.*";
    public static final String CARD_GOLD = "^0403.*";
    public static final String CARD_STYLE = "^0406.*";
    public static final String CARD_EMPLOY = "^2601.*";
    public static final String CARD_LOYALTY = "^2401.*";

    /**
     * Sets the order in which getType checks the patterns. The six four-digit prefixes are all
     * distinct, so at most one can match.
     */
    private static final String[] CARDS = {CARD_CLASSIC, CARD_SILVER, CARD_GOLD, CARD_STYLE, CARD_EMPLOY, CARD_LOYALTY};

    private Date activatedAt;
    private String barCode;
    private UserCardVariant cardVariant;
    private String eanCode;

    public Date getActivatedAt() {
        return activatedAt;
    }

    public String getBarCode() {
        return barCode;
    }

    public UserCardVariant getCardVariant() {
        return cardVariant;
    }

    public String getEanCode() {
        return eanCode;
    }

    @Type
    public String getType() {
        // Pattern.matches must match the whole code, hence the trailing .* in each pattern. For
        // example, "0402123" returns CARD_SILVER, and a null or unmatched code falls back to
        // CARD_STYLE.
        if (eanCode != null) {
            for (String card : CARDS) {
                if (Pattern.matches(card, eanCode)) {
                    return card;
                }
            }
        }
        return CARD_STYLE;
    }

    /**
     * Marker annotation with no members and no retention set, used to tag getType's string result.
     */
    public @interface Type {
    }
}
