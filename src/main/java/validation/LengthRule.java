package validation;

/**
 * Povolená délka textu; minimum 1 dělá pole povinným.
 */
public class LengthRule {

    final int min;
    final int max;

    public LengthRule(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
