package cz.nordevio.tetadrugstore.views;

/**
 * Base class for view holders; it holds no data itself.
 */
public class ViewHolder {
}
