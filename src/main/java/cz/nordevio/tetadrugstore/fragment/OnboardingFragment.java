/*
 * One onboarding page: the position from newInstance selects which Onboarding the presenter loads,
 * and showOnboarding puts its title, subtitle and background image on screen. A tap anywhere on
 * the page asks the host for the next page when the host implements OnboardingCallback. The
 * presenter is created and bound in each onViewCreated and detached in onDestroyView.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.Onboarding;

import callbacks.OnboardingCallback;

import presenters.OnboardingPresenter;

import contracts.OnboardingView;

public class OnboardingFragment extends BaseFragment implements OnboardingView, View.OnClickListener {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    private OnboardingCallback callback;
    private OnboardingPresenter presenter;

    public static OnboardingFragment newInstance(final int currentItem) {
        Bundle args = new Bundle();
        // Read back in onViewCreated.
        args.putInt("position", currentItem);
        OnboardingFragment onboarding = new OnboardingFragment();
        onboarding.setArguments(args);
        return onboarding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnboardingCallback) {
            callback = (OnboardingCallback) context;
        }
    }

    @Override
    public void onClick(final View v) {
        // Taps are ignored when the host does not implement OnboardingCallback.
        if (callback != null) {
            callback.goToNextPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The whole root view is the click target for moving on.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A fresh presenter per view creation, paired with the detach in onDestroyView.
        presenter = new OnboardingPresenter();
        presenter.bindView(this);


        // Without arguments the first page, 0, is loaded.
        int currentItem = getArguments() == null ? 0 : getArguments().getInt("position");
        presenter.loadOnboarding(currentItem);
    }

    @Override
    public void showOnboarding(Onboarding onboarding) {
        tvTitle.setText(onboarding.getTitleResource());
        tvSubtitle.setText(onboarding.getSubtitleResource());

        // Glide.with(this) ties the image request to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(onboarding.getImageResource())
                .into(ivBackground);
    }


}
