/*
 * Lists stores grouped by key and opens a store's detail when one is tapped. The adapter is made
 * in onCreate and attached to the list in onViewCreated. The presenter is made in onViewCreated
 * and refreshed in every onStart, then calls showStores with the grouped map. A tap emits a store
 * id, which is passed to the listener as a new StoreDetailFragment.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.v2.store.Store;

import java.util.List;
import java.util.Map;

import adapters.StoreAdapter;

import presenter.StoresAlphabeticallyPresenter;

import view.StoresAlphabeticallyView;

public class StoresAlphabeticallyFragment extends BaseFragment implements StoresAlphabeticallyView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private StoresAlphabeticallyPresenter presenter;
    private StoreAdapter adapter;


    public static StoresAlphabeticallyFragment newInstance() {
        Bundle args = new Bundle();

        StoresAlphabeticallyFragment fragment = new StoresAlphabeticallyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no listener is attached.
     */
    private void openStoreDetail(String storeId) {
        if (listener != null) {
            listener.navigateTo(StoreDetailFragment.newInstance(storeId), true, 2);
        }
    }


    @Override
    public void showStores(Map<String, List<Store>> stores) {
        // The adapter is told about the new map only afterwards, so the whole list is rebound.
        adapter.setStores(stores);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void startLoading() {

    }

    @Override
    public void showStoreList(List<Store> stores) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made once for each fragment instance, so it outlives view recreation.
        adapter = new StoreAdapter(null);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_doctor_list, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the list reloads each time the screen comes back. It relies on
        // onViewCreated, which comes earlier, having made the presenter.
        presenter.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new StoresAlphabeticallyPresenter();
        presenter.attachView(this);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Added to disposables so that the click subscription can be disposed with the fragment's
        // other subscriptions.
        disposables.add(adapter.getStoreClicks().subscribe(storeId -> openStoreDetail(storeId)));

    }
}
