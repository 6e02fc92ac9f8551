/*
 * Lists the coupons currently in force. onCreate binds the adapter to coupons and starts
 * AsyncTaskGetCoupons. The task checks connectivity, downloads all coupons, keeps those whose
 * isActual is true and stores the conditions text. On the UI thread the kept coupons replace both
 * the local list and App's allCoupons, which CouponDetailActivity indexes by the tapped row's
 * position. The action bar's info button opens CoupenDescriptionActivity with the conditions text.
 */
package cz.nordevio.tetadrugstore;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cz.nordevio.tetadrugstore.adapter.CouponsAdapter;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseListActivity;
import cz.nordevio.tetadrugstore.core.TetaApp;
import cz.nordevio.tetadrugstore.listener.CouponView;
import cz.nordevio.tetadrugstore.model.Coupon;
import cz.nordevio.tetadrugstore.model.CouponResponse;

import java.util.ArrayList;

public class CouponsListActivity extends BaseListActivity {

	ArrayList<CouponView> coupons = new ArrayList<CouponView>();
	CouponsAdapter mAdapter;

	ListView listView;
	/**
	 * Read when the info button is tapped, so it stays empty until a download has succeeded.
	 */
	private String couponDescription = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupons_layout);
		initComponents();
		mAdapter = new CouponsAdapter(this, coupons);
		listView.setAdapter(mAdapter);
		new AsyncTaskGetCoupons().execute();

	}

	private void initActionBar() {
		// Inflated without a parent and then handed to the support action bar as its custom view.
		View v =  getLayoutInflater().inflate(R.layout.actionbar_coupon_chosing, null);
		if (v != null) {
			ImageView infoButton = (ImageView) v.findViewById(R.id.button_info_coupon);
			if (infoButton != null){
				infoButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent i = new Intent(getApplicationContext(),
								CoupenDescriptionActivity.class);
						i.putExtra(CoupenDescriptionActivity.EXTRA_TEXT, couponDescription);
						startActivity(i);
					}
				});

			}
		}
		getSupportActionBar().setCustomView(v);
	}

	class AsyncTaskGetCoupons extends AsyncTask<Void, Void, Void> {

		boolean networkErr;
		/** Filled in the background; the lists that the adapter shows change only on the UI thread. */
		ArrayList<Coupon> downloaded;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			if (!TetaApp.internetAvailable(getApplicationContext())) {
				networkErr = true;
				return null;
			}
			try {
				CouponResponse couponsResponse = App.getInstance().getClient()
						.getCoupons();
				ArrayList<Coupon> actualCoupons = new ArrayList<Coupon>();
				for (Coupon c : couponsResponse.getCoupons()) {
					if (c.isActual()) {
						actualCoupons.add(c);
					}
				}
				// Set from the background thread and later read by the info button's click
				// handler.
				couponDescription = couponsResponse.getConditions();
				downloaded = actualCoupons;
			} catch (Exception e) {
				// On failure downloaded stays null, so onPostExecute keeps the earlier lists but
				// still refreshes the adapter and checks for emptiness.
				Log.e("err coupons download", String.valueOf(e.getMessage()));
				return null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (networkErr) {
				Toast.makeText(getApplicationContext(),
						R.string.err_network_coupons, Toast.LENGTH_LONG).show();
			} else {
				if (downloaded != null) {
					coupons.clear();
					coupons.addAll(downloaded);
					// Both lists then hold the same coupons in the same order, so a row position
					// here is a valid index for CouponDetailActivity.
					App.getConfig().allCoupons.clear();
					App.getConfig().allCoupons.addAll(coupons);
				}

				if (listView != null) {
					listView.setVisibility(View.VISIBLE);
				}
				if (App.getConfig()
						.allCoupons != null && mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
				// Also shows after a failed download when no coupons had been loaded before.
				if (App.getConfig().allCoupons == null
						|| App.getConfig().allCoupons.size() == 0) {
					Toast.makeText(getApplicationContext(), R.string.no_coupons,
							Toast.LENGTH_LONG).show();
				}
			}
		}

	}

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
			Object o = coupons.get(position);
			// Only Coupon entries open the detail screen; the list type also allows other
			// CouponView kinds, which are ignored.
			if (o instanceof Coupon) {
				Intent i = new Intent(CouponsListActivity.this,
						CouponDetailActivity.class);
				i.putExtra(CouponDetailActivity.POSITION, position);
				startActivity(i);
			}

		}
	};

	@Override
	protected void initComponents() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(clickListener);
		initActionBar();
	}
}
