package view;

/**
 * Společné operace pohledů nad hostitelskou aktivitou.
 */
public interface BaseView {

    void setHeaderVisible(boolean visible);

    void setLoading(boolean loading);

    void handleError(Throwable error);

    void setToolbarTitle(int titleId);
}
