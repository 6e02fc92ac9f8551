package cz.nordevio.tetadrugstore.listener;

/**
 * This interface provide methods to listen network activity.
 */
public interface OnNetworkActivityListener {

    /**
     * Signals the start of network work; the end comes through onNetworkActivityEnd.
     */
    void onNetworkActivityStart();
    void onNetworkActivityEnd();
}
