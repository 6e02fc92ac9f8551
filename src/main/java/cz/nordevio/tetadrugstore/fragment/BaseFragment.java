/*
 * Base for the app's fragments. It keeps the host BaseActivity while attached, resets the host
 * header on every start and shows or hides an optional loader. Subclasses add subscriptions to
 * disposables and set unbinder when they bind views. onDestroyView clears both, so requests
 * started for a view stop when that view goes.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.BaseActivity;
import cz.nordevio.tetadrugstore.model.FrontendUrlType;
import cz.nordevio.tetadrugstore.model.v2.action.Action;
import cz.nordevio.tetadrugstore.views.components.LoaderView;

import io.reactivex.disposables.CompositeDisposable;

import utils.UrlUtils;

/**
 * Společný předek fragmentů: vazby ButterKnife, běžící odběry a hostitelská aktivita.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * An optional binding: layouts without a loaderView leave this null, and setLoaderVisible then
     * does nothing.
     */
    @Nullable
    @BindView(R.id.loaderView)
    LoaderView loaderView;

    protected Unbinder unbinder;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null before onAttach, after onDetach, or when the host is not a BaseActivity; the code here
     * checks it before use.
     */
    protected BaseActivity listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            listener = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so a subclass can override startLoading to set up its own header.
        startLoading();
    }

    /**
     * Výchozí vzhled hostitele: hlavička s logem, bez titulku.
     */
    protected void startLoading() {
        if (listener != null) {
            listener.setHeaderVisible(true);
            listener.setToolbarTitle(0);
        }
    }

    protected void setLoaderVisible(boolean visible) {
        if (loaderView != null) {
            loaderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Detail akce je její stránka na webu.
     */
    protected void openActionDetail(Action action) {
        // The action's slug is appended after a slash to the ACTION frontend URL.
        UrlUtils.openUrl(requireContext(), UrlUtils.getUrl(FrontendUrlType.ACTION) + "/" + action.getSlug());
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the composite can take new subscriptions when the view is
        // created again.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second onDestroyView does not unbind twice.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
