/*
 * Lists shop regions and opens the shop list for the one tapped. onCreate binds an adapter to the
 * regions list. AsyncTaskRegions then fetches the names off the UI thread and copies them into
 * that same list before notifying the adapter. A tap passes the region name to
 * ShopChoosingActivity with town search turned off.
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

import cz.nordevio.tetadrugstore.adapter.RegionChoosingListAdapter;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseListActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;

import java.util.ArrayList;

public class RegionChoosingActivity extends BaseListActivity {

    private RegionChoosingListAdapter mAdapter;
    private ListView listView;
    private ProgressBar pb;
    /**
     * Shared with mAdapter by reference, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> regions = new ArrayList<>();
    private TextView headerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_choosing);
        initComponents();
        // The adapter is built after initComponents, because listView is only looked up there.
        mAdapter = new RegionChoosingListAdapter(this, regions, mFont);
        listView.setAdapter(mAdapter);
        new AsyncTaskRegions().execute();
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
        listView.setOnItemClickListener(clickListener);

        headerText = (TextView) findViewById(R.id.filter_results);
        headerText.setText("Regiony prodejen");
        headerText.setTypeface(mFont);
    }

    class AsyncTaskRegions extends AsyncTask<Void, Void, Void> {

        /** Null when the request failed; the adapter's list changes only on the UI thread. */
        private ArrayList<String> loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible while the request runs, and onPostExecute hides it
            // whatever the outcome.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Runs off the UI thread; any exception leaves loaded null.
                loaded = App.getInstance().getClient().getRegions();
            } catch (Exception ignored) {}
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The list is cleared first, so a failed request leaves it empty rather than stale,
            // and says so.
            regions.clear();
            if (loaded != null) regions.addAll(loaded);
            else DialogManager.from(RegionChoosingActivity.this).getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            pb.setVisibility(View.GONE);
        }

    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent i = new Intent(RegionChoosingActivity.this, ShopChoosingActivity.class);
            // Passing false makes ShopChoosingActivity query shops by region rather than by town.
            i.putExtra(ShopChoosingActivity.FIND_BY_TOWN, false);
            // position indexes the same list the adapter displays, so it maps to the tapped region
            // name.
            i.putExtra(ShopChoosingActivity.FILTER_TEXT_KEY, regions.get(position));
            startActivity(i);
        }
    };
}
