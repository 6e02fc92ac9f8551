/*
 * Offers three ways to look for shops: by a typed town, the closest shops, or all shops by region.
 * The find button and the Enter key both call startActivityWithFilterText, which opens
 * ShopChoosingActivity with the filter text. The text watcher keeps the find button disabled while
 * the field is empty. isLoading is set when Enter starts a search and is cleared in onCreate and
 * onRestart, so further Enter events cannot open the list again until the user comes back to this
 * screen.
 */
package cz.nordevio.tetadrugstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.analytics.tracking.android.EasyTracker;

import cz.nordevio.tetadrugstore.base.BaseActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.core.TetaApp;

public class ShopFilteringActivity extends BaseActivity implements View.OnClickListener,
		View.OnKeyListener, TextWatcher {

	private EditText filter;
	private Button allShops;
	private Button closestShop;
	private Button findByEditText;

	private boolean isLoading;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_filtering);

		initComponents();
		isLoading = false;
	}

	@Override
	protected void initComponents() {
		initActionBar();

		findByEditText = (Button) findViewById(R.id.button_find);
		findByEditText.setTypeface(mFont);
		findByEditText.setOnClickListener(this);

		closestShop = (Button) findViewById(R.id.button_closest_shop);
		closestShop.setOnClickListener(this);
		closestShop.setTypeface(mFont);

		allShops = (Button) findViewById(R.id.button_all_shops);
		allShops.setOnClickListener(this);
		allShops.setTypeface(mFont);

		filter = (EditText) findViewById(R.id.edittext_town_filter);
		filter.setOnKeyListener(this);
		filter.addTextChangedListener(this);
		filter.setTypeface(mFont);
	}

	private void initActionBar() {
		// The view is inflated with no parent because it is handed to the action bar as its custom
		// view. Its help button shows the shop-filtering info dialog.
		View v = getLayoutInflater().inflate(R.layout.actionbar_shop_filtering, null);
		v.findViewById(R.id.button_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogManager.from(ShopFilteringActivity.this).getShopFilteringInfoDialog().show();
			}
		});
		getSupportActionBar().setCustomView(v);
	}

	@Override
	public void onClick(View v) {

		// The find and no-GPS cases return before startActivity, so only the closest-shops and
		// all-shops cases reach it with an intent.
		Intent i = null;

		switch (v.getId()) {
		case R.id.button_find:
			startActivityWithFilterText();
			return;
		case R.id.button_closest_shop:
			// ClosestShopsActivity opens only when TetaApp.gpsAvailable is true; otherwise the
			// no-GPS alert is shown.
			if (TetaApp.gpsAvailable(this))
				i = new Intent(this, ClosestShopsActivity.class);
			else {
				DialogManager.from(this).getNoGPSAlertDialog().show();
				return;
			}

			break;
		case R.id.button_all_shops:
			i = new Intent(this, RegionChoosingActivity.class);
			break;
		}

		startActivity(i);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		isLoading = false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean consumed = true;

		// A key listener receives both the press and the release of Enter, and the isLoading guard
		// lets only the first of them start the search. Other keys return false so the EditText
		// still handles typing.
		if (keyCode == KeyEvent.KEYCODE_ENTER && filter.getText().length() > 0 && !isLoading) {

			isLoading = true;
			startActivityWithFilterText();
		} else {
			consumed = false;
		}
		return consumed;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Reacts only to an empty versus a non-empty field: the find button is disabled at length
		// 0 and enabled once any character is present.
		if (s.length() == 0) {
			findByEditText.setEnabled(false);
		} else {
			if (!findByEditText.isEnabled()) {
				findByEditText.setEnabled(true);
			}
		}

	}

	private void startActivityWithFilterText() {

		// The event label quotes the filter text, e.g. typing Brno logs: looking for shop in
		// "Brno". It is tracked only when internet is available.
		if (TetaApp.internetAvailable(this))
			EasyTracker.getTracker().trackEvent("Clicks", "shops by town",
					"looking for shop in \"" + filter.getText().toString() + "\"", null);

		Intent i = new Intent(this, ShopChoosingActivity.class);
		i.putExtra(ShopChoosingActivity.FIND_BY_TOWN, true);
		i.putExtra(ShopChoosingActivity.FILTER_TEXT_KEY, filter.getText().toString());
		startActivity(i);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

}
