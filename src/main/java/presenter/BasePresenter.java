/*
 * Base for presenters that holds the attached view and a container of subscriptions; destroy
 * simply detaches.
 */
package presenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Společný základ presenterů: připojený pohled a běžící požadavky.
 */
public abstract class BasePresenter<V> {

    protected V view;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // Subscriptions are disposed before the view is dropped; clear leaves the container usable
        // for the next attach.
        disposables.clear();
        view = null;
    }

    public void destroy() {
        detachView();
    }
}
