/*
 * Shows the shops that match a town or region name passed in the intent. onCreate reads the name
 * and the search mode, binds an adapter to the shops list and starts AsyncTaskShops. That task
 * queries by town or by region off the UI thread, then refills the list on the UI thread. Tapping
 * a shop stores it on the application object and opens ShopDetailActivity.
 */
package cz.nordevio.tetadrugstore;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.adapter.ShopChoosingListAdapter;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseListActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.model.Shop;

import java.util.ArrayList;

public class ShopChoosingActivity extends BaseListActivity {

    /**
     * These are the intent extra keys for the town or region name and for the search mode: true
     * searches by town, false by region.
     */
    public static final String FILTER_TEXT_KEY = "filter_text";
    public static final String FIND_BY_TOWN = "must_find_by_town";

    private ShopChoosingListAdapter mAdapter;
    private ListView listView;
    /**
     * Shared with mAdapter by reference; it is only cleared and refilled in place.
     */
    private ArrayList<Shop> shops = new ArrayList<>();
    private TextView emptyListView;
    private ProgressBar pb;
    private TextView headerText;

    private String filterText;
    private String encodedFilterText;

    boolean findByTown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_choosing);
        encodedFilterText = "";
        filterText = getIntent().getStringExtra(FILTER_TEXT_KEY);
        // Spaces become plus signs for the query, so "Nove Mesto" becomes "Nove+Mesto"; the raw
        // text is kept for the header.
        encodedFilterText = filterText.replaceAll(" ", "+");
        // A missing extra counts as false, so the search is then by region.
        if (getIntent().getBooleanExtra(FIND_BY_TOWN, false)) findByTown = true;
        initComponents();

        mAdapter = new ShopChoosingListAdapter(this, shops, mFont, false);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(clickListener);

        new AsyncTaskShops().execute();
    }

    @Override
    protected void initComponents() {

        pb = (ProgressBar) findViewById(R.id.progressBar);
        // Tinting the spinner is cosmetic, so a failure is only logged.
        try {
            pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.purple_light),
                    PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
        listView = (ListView) findViewById(R.id.listView);

        emptyListView = (TextView) findViewById(R.id.empty_list_view);
        // The text is set now, but AsyncTaskShops makes the view visible only when a successful
        // request returns no shops.
        emptyListView.setText(getString(R.string.empty_list));

        headerText = (TextView) findViewById(R.id.filter_results);
        // The filter name is appended to whatever header text the layout supplies.
        headerText.setText(headerText.getText() + filterText);
        headerText.setTypeface(mFont);
    }

    class AsyncTaskShops extends AsyncTask<Void, Void, Void> {

        /** Null when the request failed; the adapter's list changes only on the UI thread. */
        private ArrayList<Shop> found;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible while the request runs, and onPostExecute hides it.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // findByTown picks the client call, and both calls get the plus-encoded name; any
                // exception leaves found null.
                if (findByTown) found = App.getInstance().getClient().getShopsByTown(encodedFilterText);
                else found = App.getInstance().getClient().getShopsByRegion(encodedFilterText);
            } catch (Exception ignored) {}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Cleared before refilling, so only this response's shops are listed.
            shops.clear();
            if (found != null) shops.addAll(found);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                // The empty view is shown only when nothing came back, a failure shows an error
                // instead; the task runs once per activity, so it is never hidden again.
                if (found == null) DialogManager.from(ShopChoosingActivity.this).getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
                else if (shops.size() == 0) emptyListView.setVisibility(View.VISIBLE);
            }
            // Hidden after success and failure alike.
            pb.setVisibility(View.GONE);
        }

    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent i = new Intent(ShopChoosingActivity.this, ShopDetailActivity.class);
            // The intent carries no extras; the chosen shop travels to the detail screen on
            // App.getInstance().selectedShop, set before the activity starts.
            App.getInstance().selectedShop = shops.get(position);
            startActivity(i);
        }
    };
}
