package handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cz.nordevio.tetadrugstore.model.INavigationHandler;
import cz.nordevio.tetadrugstore.model.TetaLocation;

/**
 * Spustí navigaci v mapové aplikaci k zadané poloze.
 */
public class StoreNavigator implements INavigationHandler {

    @Override
    public void startNavigation(Context context, TetaLocation location) throws Exception {
        // Bez aplikace, která navigaci umí, vyhodí ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + location.getLat() + "," + location.getLng()));
        context.startActivity(intent);
    }
}
