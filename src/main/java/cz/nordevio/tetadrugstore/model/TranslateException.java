/*
 * Wraps a failure and maps it to a string resource to show the user. HTTP errors map through the
 * code in their parsed error body, I/O errors map to a connection message, and anything else maps
 * to a generic system error. Subclasses override getTranslation(int) to map error codes; here
 * every code maps to the system error.
 */
package cz.nordevio.tetadrugstore.model;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import cz.nordevio.tetadrugstore.R;

import java.io.IOException;

import utils.ApiErrorParser;

import retrofit2.HttpException;

public class TranslateException extends Exception {

    public TranslateException(Throwable cause) {
        super(cause);
    }

    /**
     * Get translate by error code.
     */
    protected int getTranslation(int code) {
        return R.string.system_error;
    }

    /**
     * Get translation for exception.
     */
    public int getTranslation() {
        if (getCause() instanceof HttpException) {
            try {
                // Parse the error body and translate its code
                return getTranslation(ApiErrorParser.getInstance().parseError(((HttpException) getCause()).response()).getCode());
            } catch (JsonSyntaxException e) {
                // Any failure while parsing the error body is only logged, and the method then
                // falls through to the generic system error.
                Log.e("TranslateException", "Can to parse error", e);
            } catch (IOException e) {
                Log.e("TranslateException", "Communication error", e);
            } catch (Exception e) {
                Log.e("TranslateException", "Catch all errors", e);
            }
        } else if (getCause() instanceof IOException) {
            return R.string.system_check_connection;
        }

        return R.string.system_error;
    }
}
