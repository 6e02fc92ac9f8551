package cz.nordevio.tetadrugstore.listener;

/**
 * This interface provide methods to listen processing end events.
 */
public interface ShopsUpdateListener {

    /**
     * Called when versions of two shops databases were compared.
     */
    void onVersionsCompared(boolean equal);

    /**
     * Called when shops databese is updated.
     */
    void onUpdateFinished(boolean success);
}
