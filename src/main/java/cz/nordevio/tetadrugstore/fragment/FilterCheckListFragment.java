/*
 * Base screen that shows a checkable list in a RecyclerView and passes each toggle to hooks a
 * subclass can override. The adapter is built in onCreate, and its click stream is subscribed
 * there, so both survive view recreation. onViewCreated attaches the adapter to the freshly bound
 * list and then calls onChecklistReady, the earliest point where a subclass can call showItems.
 * Each click arrives as a Pair handed to onSelectionChanged. onStart customises the support action
 * bar through configureActionBar when the host is an AppCompatActivity.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.nordevio.tetadrugstore.R;

import java.util.List;

import adapters.CheckableAdapter;

public class FilterCheckListFragment<T> extends BaseFragment  {

    @BindView(R.id.checklist)
    RecyclerView checklist;

    private CheckableAdapter adapter;

    /**
     * Overridable; the default shows an up arrow with the checklist icon and a fixed title.
     */
    protected void configureActionBar (ActionBar actionBar ) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_checklist_up);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("Checklist");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CheckableAdapter();
        // Registered in disposables alongside the fragment's other subscriptions, once per
        // fragment creation rather than per view.
        disposables.add(adapter.getItemClicks().subscribe(selection -> onSelectionChanged(selection)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The action bar is only touched for AppCompat hosts that actually have one; otherwise
        // nothing changes.
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                configureActionBar(actionBar);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_row));

        checklist.setLayoutManager(new LinearLayoutManager(getContext()));
        checklist.setAdapter(adapter);
        checklist.addItemDecoration(itemDecoration);

        // Called last so a subclass that fills the list here finds the adapter already attached
        // and decorated.
        onChecklistReady();
    }

    /**
     * Replaces the adapter's items; the adapter already exists from onCreate even before the view
     * is created.
     */
    protected void showItems(List items) {
        adapter.setItems(items);
    }

    protected void onChecklistReady() { }
    /**
     * Default does nothing; the Pair comes straight from the adapter's click stream.
     */
    protected void onSelectionChanged(Pair selection ){}





}
