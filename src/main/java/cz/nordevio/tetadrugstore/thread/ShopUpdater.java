/*
 * Imports the bundled shops.csv into the local database when the stored shops version differs from
 * LATEST_SHOPS_VERSION. The listener first hears, on the UI thread, whether the versions matched,
 * and then gets the overall result. The stored version is raised only after the table has been
 * replaced, so a failed import is tried again on the next run.
 */
package cz.nordevio.tetadrugstore.thread;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.container.ContainerShopThumb;
import cz.nordevio.tetadrugstore.core.DBManager;
import cz.nordevio.tetadrugstore.listener.ShopsUpdateListener;
import cz.nordevio.tetadrugstore.parser.ShopParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShopUpdater extends AsyncTask<Void, Boolean, Boolean> {

    private static final int LATEST_SHOPS_VERSION = 1;  // update after every change in shops.csv

    private ShopsUpdateListener mListener;
    private Context mContext;

    public ShopUpdater(Context context, ShopsUpdateListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // For example, a stored 0 against a constant of 1 reports false and reimports the file.
        // Equal versions report true and skip all database work.
        if(App.getConfig().getShopsVersionCode() == LATEST_SHOPS_VERSION){
            publishProgress(true);
            return true;
        }else{
            publishProgress(false);
        }
        ShopParser parser = new ShopParser();
        try {
            ContainerShopThumb [] shops;

            AssetManager amanager = mContext.getAssets();
            InputStream inputStream = amanager.open("shops.csv");
            // The file is decoded as windows-1250, so it must be saved in that encoding for Czech
            // characters to read correctly.
            InputStreamReader reader = new InputStreamReader(inputStream, "windows-1250");

            shops = parser.parseShopThumb(reader);

            // Old rows are dropped before the insert, so the table holds only the current file's
            // shops.
            DBManager.from(mContext).dropShopThumbs();
            DBManager.from(mContext).insert(shops);

        } catch (IOException e) {
            return false;
        }

        App.getConfig().setShopsVersionCode(LATEST_SHOPS_VERSION);
        return true;
    }

    @Override
    protected void onProgressUpdate(Boolean... values) {
        if(mListener != null) {
            mListener.onVersionsCompared(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if(mListener != null) {
            mListener.onUpdateFinished(success);
        }
    }
}
