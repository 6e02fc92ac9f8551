/*
 * Checks text length against a LengthRule and names the field in its message.
 */
package validation;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;

public class EditTextValidator extends Validator {

    private final LengthRule rule;

    public EditTextValidator(TextInputLayout input, LengthRule rule, Context context) {
        super(input, context);
        this.rule = rule;
    }

    @Override
    protected String check(String text) {
        // With rule (1, 50), empty text gets the required message, 51 characters get the too-long
        // message with 50, and lengths 1 to 50 pass.
        if (text.length() < rule.min) {
            return context.getString(R.string.validation_required, fieldName);
        } else if (text.length() > rule.max) {
            return context.getString(R.string.validation_too_long, fieldName, rule.max);
        }
        return null;
    }
}
