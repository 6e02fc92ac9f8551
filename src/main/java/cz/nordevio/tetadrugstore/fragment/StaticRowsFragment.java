/*
 * Base for screens that list static rows in a vertical list with dividers. Subclasses supply the
 * rows through the presenter, and they react to row taps. The base class makes a
 * StaticRowsPresenter in onViewCreated and hands it to attachPresenter. Rows then come back
 * through setRows. Adapter type clicks go to selectRowType, and item clicks go to onItemClick.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.model.RowItem;
import cz.nordevio.tetadrugstore.model.enums.RowItemType;
import cz.nordevio.tetadrugstore.views.adapters.BaseRowAdapter;

import java.util.List;

import activity.ActivityListener;

import presenter.StaticRowsPresenter;

import view.StaticRowsView;

/**
 * Fragment zobrazujici statiske stranky. Zakladni funkcionalita pozustava, jen se canvi presnene
 * presentery, seznam zobrazovanych stranek a metoda, ktera spousti detail
 */
public abstract class StaticRowsFragment extends BaseFragment implements StaticRowsView {
    /**
     * Bound in onCreateView, and not usable after the view is unbound.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private StaticRowsPresenter presenter;
    private BaseRowAdapter adapter;
    /**
     * Set only when the host context implements ActivityListener; otherwise it stays null, so
     * subclasses must check it before use.
     */
    protected ActivityListener activityListener;


    /**
     * konkretni nastaveni presenteru
     */
    public abstract void attachPresenter(StaticRowsPresenter presenter);

    /**
     * kontretni nastaveni selctu
     */
    public abstract void selectRowType(RowItemType rowType);

    /**
     * Does nothing by default; a subclass overrides it to react to a tapped row item.
     */
    protected void onItemClick(RowItem item) {
    }

    @Override
    public void setRows(List<RowItem> rows) {
        adapter.setItems(rows);
    }

    private void onRowTypeSelected(RowItemType type) {
        selectRowType(type);
    }

    private void onRowItemSelected(RowItem item) {
        onItemClick(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is cast only after the instanceof check, so a host that does not implement the
        // interface causes no ClassCastException.
        if (context instanceof ActivityListener) {
            activityListener = (ActivityListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rows_static, container, false);
        unbinder = ButterKnife.bind(this, v);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.row_divider_small));
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setHasFixedSize(false);
        // The adapter is made again with every view, and both click streams are subscribed again
        // into disposables. Rows from an earlier view are therefore not kept.
        adapter = new BaseRowAdapter();

        disposables.add(adapter.getTypeClicks().subscribe(rowItemType -> onRowTypeSelected(rowItemType)));
        disposables.add(adapter.getItemClicks().subscribe(rowItem -> onRowItemSelected(rowItem)));

        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new StaticRowsPresenter();
        // The view is attached before the subclass sets up the presenter, so any rows it pushes
        // can already reach setRows.
        presenter.attachView(this);
        attachPresenter(presenter);
    }


}
