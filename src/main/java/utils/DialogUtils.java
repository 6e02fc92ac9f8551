/*
 * Shows an error dialog whose message comes from a TranslateException, reusing one that is passed
 * in so its overrides apply.
 */
package utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.TranslateException;

public class DialogUtils {

    /**
     * Chybový dialog s přeloženou chybou; bez chyby (null) s obecnou chybou.
     */
    public static void showError(Activity activity, Throwable error) {
        // A TranslateException passes through with overrides such as a custom getTranslation;
        // anything else is wrapped in the base class.
        TranslateException translated = error instanceof TranslateException
                ? (TranslateException) error : new TranslateException(error);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.error)
                .setMessage(translated.getTranslation())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
