package validation;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Kontrola jednoho pole formuláře; chybu ukáže přímo u pole.
 */
public abstract class Validator {

    protected final TextInputLayout input;
    protected final Context context;
    protected String fieldName;

    protected Validator(TextInputLayout input, Context context) {
        this.input = input;
        this.context = context;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @return počet chyb (0 = pole je v pořádku)
     */
    public int validate() {
        String error = check(input.getEditText().getText().toString());
        input.setError(error);
        return error == null ? 0 : 1;
    }

    /**
     * @return text chyby, nebo null
     */
    protected abstract String check(String text);
}
