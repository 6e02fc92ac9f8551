/*
 * Lists shops near the device. onCreate asks one location provider for a single fix and posts a
 * timeout runnable. A fix arriving through mListener stores actualLocation and starts
 * AsyncTaskClosestShops. If no fix has arrived after TIME_LIMIT, mRunnable stops listening and
 * falls back to the location kept by ParamsManager. The task queries the client in the background,
 * and on the UI thread it refills closestShops, the list the adapter shows. Tapping a row stores
 * that shop in App's selectedShop and opens ShopDetailActivity.
 */
package cz.nordevio.tetadrugstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cz.nordevio.tetadrugstore.adapter.ShopChoosingListAdapter;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseListActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.core.ParamsManager;
import cz.nordevio.tetadrugstore.model.Shop;

import java.util.ArrayList;

public class ClosestShopsActivity extends BaseListActivity {

	private ArrayList<Shop> closestShops = new ArrayList<Shop>();
	private ShopChoosingListAdapter mAdapter;
	ListView listView;
	ProgressBar pb;
	TextView emptyListView;

	/**
	 * Milliseconds the single fix may take before mRunnable runs: 5000 ms is five seconds.
	 */
	private int TIME_LIMIT = 5000;
	/**
	 * Set by the listener or by the timeout fallback, and read by the search task. While it is
	 * null, no shop query is made.
	 */
	private Location actualLocation = null;
	Handler handler = new Handler();

    boolean gpsEnabled;
    boolean networkEnabled;
    boolean passiveEnabled;

	private ParamsManager parManager;

	Runnable mRunnable = new Runnable() { // pokud v casovem limitu neurcil polohu uci posledni polohu - pokud je zname.

		@Override
		public void run() {
			// Acts only if no fix has arrived. The listener is removed first so a late fix cannot
			// start a second search. Without a stored location the search ends with a message.
			if (actualLocation == null) {
				locationManager.removeUpdates(mListener);
				Location my = ParamsManager.from(App.getInstance()).getUserLocation();
				if (my != null) {
					actualLocation = my;
					new AsyncTaskClosestShops().execute();
				} else {
					pb.setVisibility(View.GONE);
					Toast.makeText(ClosestShopsActivity.this, "Nepoda\u0159ilo se zjistit polohu", Toast.LENGTH_LONG).show();
				}
			}

		}
	};


	@Override
	protected void onStop() {
		super.onStop();
		if(handler != null) {
			// Leaving the screen before the timeout fires drops the fallback; the location request
			// itself stays until onDestroy.
			handler.removeCallbacks(mRunnable);
		}
	}

	@Override
	protected void onDestroy() {
		// A fix that arrives after the screen is gone starts no search.
		locationManager.removeUpdates(mListener);
		super.onDestroy();
	}

	private LocationListener mListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onProviderDisabled(String provider) {


		}

		@Override
		public void onLocationChanged(Location location) {
			actualLocation = location;
			// A fix that comes before the timeout sets actualLocation, so mRunnable later finds it
			// non-null and does nothing.
			new AsyncTaskClosestShops().execute();
		}
	};


	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position is used directly as an index into closestShops, the same list the
            // adapter displays.
            App.getInstance().selectedShop = closestShops.get(position);
			Intent i = new Intent(ClosestShopsActivity.this, ShopDetailActivity.class);
			startActivity(i);

		}
	};

	LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_choosing);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        passiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);

		parManager = ParamsManager.from(this);

		initComponents();


		mAdapter = new ShopChoosingListAdapter(this, closestShops, mFont, true);
		listView.setAdapter(mAdapter);
        // Only the first enabled provider is asked, in the order network, passive, GPS. With none
        // enabled, the message shows at once, yet the timeout below is still posted. When it runs,
        // it can start a search from the stored location.
        if(networkEnabled){
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, mListener, null);
        }else if(passiveEnabled){
            locationManager.requestSingleUpdate(LocationManager.PASSIVE_PROVIDER, mListener, null);
        }else if(gpsEnabled){
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mListener, null);
        }else{
            actualLocation = null;
            pb.setVisibility(View.GONE);
            Toast.makeText(this, "Nepoda\u0159ilo se zjistit polohu", Toast.LENGTH_LONG).show();
        }
		handler.postDelayed(mRunnable, TIME_LIMIT);
	}

	@Override
	protected void initComponents() {
		pb = (ProgressBar) findViewById(R.id.progressBar);
		try {
			// A failure while tinting the spinner is only logged; the bar is made visible either
			// way.
			pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.purple_light), PorterDuff.Mode.MULTIPLY);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), e.getMessage());
		}
		pb.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(clickListener);
		TextView headerText = (TextView) findViewById(R.id.filter_results);
		emptyListView = (TextView) findViewById(R.id.empty_list_view);
		emptyListView.setText(getString(R.string.empty_list_closest_shops));
		headerText.setText(R.string.closest_shops_in_5_km);
		headerText.setTypeface(mFont);

	}

	class AsyncTaskClosestShops extends AsyncTask<Void, Void, Void> {

		/** Null when the request failed; the adapter's list changes only on the UI thread. */
		private ArrayList<Shop> found;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Without a location nothing is queried and found stays null, which onPostExecute then
			// ignores because actualLocation is null.
			if(actualLocation != null) {
				Location my = actualLocation;
                try {
                    // Passes a radius argument of 5 with the fix's latitude and longitude. Any
                    // exception leaves found null, which onPostExecute reports as an error.
                    found = App.getInstance().getClient().getClosestShops(5, my.getLatitude(), my.getLongitude());
                } catch (Exception e) {
                }
            }
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pb.setVisibility(View.GONE);
			// The empty view is shown only once a location is known, and it is not hidden again
			// here. A failed call leaves the list empty and shows an error instead.
			if (actualLocation != null && mAdapter != null) {
				closestShops.clear();
				if (found != null) closestShops.addAll(found);
				mAdapter.notifyDataSetChanged();
				if (found == null) {
					DialogManager.from(ClosestShopsActivity.this).getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
				} else if (closestShops.size() == 0) {
					emptyListView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
