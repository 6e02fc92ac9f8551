/*
 * Contract for starting navigation to a TetaLocation. Implementations may throw any Exception.
 */
package cz.nordevio.tetadrugstore.model;

import android.content.Context;

public interface INavigationHandler {

    void startNavigation(Context context, TetaLocation args) throws Exception;
}
