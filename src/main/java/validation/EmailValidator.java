/*
 * Accepts text only when the platform e-mail pattern matches all of it.
 */
package validation;

import android.content.Context;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

import cz.nordevio.tetadrugstore.R;

public class EmailValidator extends Validator {

    public EmailValidator(TextInputLayout input, Context context) {
        super(input, context);
    }

    @Override
    protected String check(String text) {
        // Empty text or surrounding spaces fail with the same message.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches() ? null : context.getString(R.string.validation_email);
    }
}
