package presenters;

import presenter.BasePresenter;

import view.BaseView;

/**
 * Krok registrace; obrazovka zatím nemá vlastní logiku.
 */
public class RegAddressPresenter extends BasePresenter<BaseView> {
}
