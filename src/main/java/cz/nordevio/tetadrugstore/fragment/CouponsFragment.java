/*
 * Loads the coupon list from the API when the view is created and shows it in a vertical
 * RecyclerView, with each row giving the name, valid-until date and image. The request runs on the
 * IO scheduler, delivers on the main thread and is held in the base class's disposables, so
 * destroying the view cancels it. The loader is shown before the request and hidden when it ends;
 * errors are passed to the host activity. Tapping a row opens CouponDetailActivity for that
 * coupon.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.activity.CouponDetailActivity;
import cz.nordevio.tetadrugstore.api.ApiClient;
import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import databinding.ViewCouponBinding;
import databinding.ViewCouponItemBinding;

import formatting.DateFormats;

/**
 * Záložka kupónů: platné kupóny ze serveru, klepnutím se otevře detail s QR kódem.
 */
public class CouponsFragment extends BaseFragment {

    /**
     * Created with the fragment rather than the view, so the adapter and its last list survive a
     * view rebuild.
     */
    private final CouponAdapter adapter = new CouponAdapter();

    public static CouponsFragment newInstance() {
        return new CouponsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewCouponBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_coupon, container, false);
        // Sets the unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setLoaderVisible(true);
        // A new request starts each time the view is created; its coupons are read from
        // getHydraMember. doFinally runs after success, after an error and on disposal, and hides
        // the loader in each case.
        disposables.add(ApiClient.get().getCoupons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> setLoaderVisible(false))
                .subscribe(response -> adapter.setCoupons(response.getHydraMember()), this::showError));
    }

    private void showError(Throwable error) {
        // The listener is null while detached; an error arriving then is dropped.
        if (listener != null) {
            listener.handleError(error);
        }
    }

    private static class CouponAdapter extends RecyclerView.Adapter<CouponHolder> {

        private List<Coupon> coupons = new ArrayList<>();

        void setCoupons(List<Coupon> coupons) {
            // Keeps the given list object and redraws every row.
            this.coupons = coupons;
            notifyDataSetChanged();
        }

        @Override
        public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_coupon_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CouponHolder holder, int position) {
            Coupon coupon = coupons.get(position);
            holder.binding.name.setText(coupon.getName());
            // Empty text when there is no end date, so a recycled row does not keep an earlier
            // date.
            holder.binding.validity.setText(coupon.getShowTo() == null ? ""
                    : holder.itemView.getContext().getString(R.string.coupon_valid_until, DateFormats.DATE.format(coupon.getShowTo())));
            // Glide is bound to the image view, so the load follows that view's lifecycle.
            Glide.with(holder.binding.image).load(coupon.getImageUrl()).into(holder.binding.image);
            // The listener captures this row's coupon and is replaced on every bind.
            holder.itemView.setOnClickListener(v -> CouponDetailActivity.start(v.getContext(), coupon));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }

    private static class CouponHolder extends RecyclerView.ViewHolder {

        final ViewCouponItemBinding binding;

        CouponHolder(ViewCouponItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
