/*
 * Shows the details of the shop held in App.getInstance().selectedShop as a scrollable list of
 * rows built in code. onCreate reads the shop, initComponents wires the header, map and call
 * buttons, and initContentWrapper fills the wrapper layout with sections. The contact, opening
 * hours and flyers sections are always built, and the services, range, decStands and barkets
 * sections are built only when their lists are non-empty. Button clicks go to onClick, while the
 * phone row opens the dialer and the flyers row opens FlyerChoosingActivity.
 */
package cz.nordevio.tetadrugstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.model.OpeningHour;
import cz.nordevio.tetadrugstore.model.Shop;
import cz.nordevio.tetadrugstore.views.RowDetail;
import cz.nordevio.tetadrugstore.views.RowDetailHours;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

	public static final String CODEPRO_KEY = "codepro";
	public static final String ICO_KEY = "ico";
	private String shopPhoneNum;
	private Shop shop;
	
	private Button showMap;
	private LinearLayout wrapper;
	private ScrollView scrollView;
	private TextView header;
	/**
	 * Inflates the detail_header section headers in initContentWrapper, so onCreate must set it
	 * before that method runs.
	 */
	private LayoutInflater mInflater;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail);

		// The shop comes from the app-wide selection. initComponents looks up views and sets
		// listeners, and the rows are built, only when this is non-null.
		shop = App.getInstance().selectedShop;

		mInflater = LayoutInflater.from(this);

		initComponents();
		if (shop != null) initContentWrapper();
	}

	@Override
	protected void initComponents() {
		if (shop != null) {
			wrapper = (LinearLayout) findViewById(R.id.wrapper);
			scrollView = (ScrollView) findViewById(R.id.scrollView);
			header = (TextView) findViewById(R.id.header);
			// mFont comes from BaseActivity and is applied to the header and to each button.
			header.setTypeface(mFont);
			
			showMap = (Button) findViewById(R.id.show_on_map);
			showMap.setOnClickListener(this);
			showMap.setTypeface(mFont);


			// A value of exactly 0.0 in either latitude or longitude disables the map button, so
			// the map branch of onClick runs only for shops with both coordinates non-zero.
			if (shop.latitude == 0.0 || shop.longitude == 0.0) {
				showMap.setEnabled(false);
			}
			Button call = (Button) findViewById(R.id.call);
			call.setTypeface(mFont);
			call.setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {
		// Only show_on_map and call register this listener, so every id other than show_on_map is
		// handled as the call button.
		if (v.getId() == R.id.show_on_map) {
			Intent i = new Intent(this, MapActivity.class);

			i.putExtra(MapActivity.SHOP_LATITUDE_KEY, shop.latitude);
			i.putExtra(MapActivity.SHOP_LONGITUDE_KEY, shop.longitude);
			// The marker text joins three fields with commas, e.g. companyName "A", street "B 1"
			// and town "C" give "A, B 1, C".
			i.putExtra(MapActivity.SHOP_MARKER_TEXT_KEY, shop.companyName + ", " + shop.street + ", " + shop.town);
			startActivity(i);
		} else {
			DialogManager.from(this).getCallChoosingDialog(shop.firstPhoneNumber).show();
		}

	}

	void initContentWrapper() {
		
		// Clearing first means that a second call rebuilds the rows instead of appending a
		// duplicate set.
		wrapper.removeAllViews();

		//--------------------------------------CONTACT ROWS---------------------------------//

		TextView headerContact = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
		headerContact.setText(getString(R.string.contact));
		wrapper.addView(headerContact);

		RowDetail rowOperator = new RowDetail(this, getString(R.string.operator), shop.companyName);
		wrapper.addView(rowOperator);

		// The address spans two lines, the street and then "zip, town", e.g. "B 1\n11000, C".
		RowDetail rowAddress = new RowDetail(this, getString(R.string.address), shop
				.street + "\n" + shop.zip + ", " + shop.town);
		wrapper.addView(rowAddress);

		RowDetail rowIco = new RowDetail(this, getString(R.string.ico), shop.ico);
		wrapper.addView(rowIco);
		
		String phoneString = shop.getContactByType("telefon");
		
		// The phone row is added only when the "telefon" contact is non-null and non-empty; the
		// www row below follows the same rule.
		if (phoneString != null && phoneString.length() != 0) {
			RowDetail rowPhone = new RowDetail(this, getString(R.string.phone), phoneString);
			rowPhone.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dial URI is built from shop.firstPhoneNumber rather than from the
					// displayed phoneString, with "+420" put in front, e.g. "123456789" gives
					// "tel:+420123456789". ACTION_DIAL opens the dialer with the number filled in,
					// without placing the call.
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+420"
							+ shop.firstPhoneNumber));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			});
			wrapper.addView(rowPhone);
		}
		
		String wwwString = shop.getContactByType("www");
		
		if (wwwString != null && wwwString.length() != 0) {			
			RowDetail rowWWW = new RowDetail(this, getString(R.string.web), wwwString);
			wrapper.addView(rowWWW);
		}
		
		//--------------------------------------OPENING HOURS ROWS---------------------------------//
		TextView headerHours = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
		headerHours.setText(getString(R.string.opening_hours));
		wrapper.addView(headerHours);

		// Adds one hours row per OpeningHour, in list order, and openingHours must be non-null
		// here. A non-empty pauseStart selects the row with pause times, and otherwise the pause
		// slots get empty strings.
		for (OpeningHour hourHolder : shop.openingHours) {

			if (hourHolder.pauseStart != null && hourHolder.pauseStart.length() > 0) {
				RowDetailHours r = new RowDetailHours(this, hourHolder.start.toString(),
						hourHolder.end.toString(), hourHolder.pauseStart.toString(),
						hourHolder.pauseEnd.toString(), hourHolder.day);
				wrapper.addView(r);
			} else {
				RowDetailHours rowHours = new RowDetailHours(this, hourHolder.start.toString(),
						hourHolder.end, "",
						"", hourHolder.day);
				wrapper.addView(rowHours);
			}
		}
		
		//--------------------------------------FLYERS ROWS---------------------------------//

		TextView flyersHeader = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
		flyersHeader.setText(getString(R.string.flyers));
		wrapper.addView(flyersHeader);
		
		// The whole flyers text goes in the label, which is made multi-line, and the empty value
		// view is set to GONE so it takes no space. The services, range, decStands and barkets
		// rows below use the same layout.
		RowDetail rowFylers = new RowDetail(this, shop.getFlyersString(), "");
		rowFylers.label.setSingleLine(false);
		rowFylers.value.setVisibility(View.GONE);
		rowFylers.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				redirectToFlyers();
			}
		});
		wrapper.addView(rowFylers);

		//--------------------------------------SERVICES ROWS---------------------------------//

		if (shop.services != null && shop.services.size() > 0) {
			TextView servicesHeader = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
			servicesHeader.setText(getString(R.string.services));
			wrapper.addView(servicesHeader);
			
			RowDetail rowServices = new RowDetail(this, shop.getServicesNames(), "");
			rowServices.label.setSingleLine(false);
			rowServices.value.setVisibility(View.GONE);
			wrapper.addView(rowServices);
		}
		
		//--------------------------------------RANGE ROWS---------------------------------//

		if (shop.range != null && shop.range.size() > 0) {
			TextView rangeHeader = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
			rangeHeader.setText(getString(R.string.range));
			wrapper.addView(rangeHeader);
			
			RowDetail rowRangeService = new RowDetail(this, shop.getRange(), "");
			rowRangeService.label.setSingleLine(false);
			rowRangeService.value.setVisibility(View.GONE);
			wrapper.addView(rowRangeService);
		}
				
		//--------------------------------------DECORATIVE STANDS ROWS---------------------------------//


		if (shop.decStands != null && shop.decStands.size() > 0) {
			TextView headerDecStands = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
			headerDecStands.setText(getString(R.string.dec_stands));
			wrapper.addView(headerDecStands);

			RowDetail rowDecStands = new RowDetail(this, shop.getDecStands(), "");
			rowDecStands.label.setSingleLine(false);
			rowDecStands.value.setVisibility(View.GONE);
			wrapper.addView(rowDecStands);
		}

			//--------------------------------------SMALL ADVERT	BARKETS ROWS---------------------------------//
		
		if (shop.barkets != null && shop.barkets.size() > 0) {
			TextView barketsHeader = (TextView) mInflater.inflate(R.layout.detail_header, wrapper, false);
			barketsHeader.setText(getString(R.string.barkets));
			wrapper.addView(barketsHeader);
			
			RowDetail rowBarkets = new RowDetail(this, shop.getBarkets(), "");
			rowBarkets.label.setSingleLine(false);
			rowBarkets.value.setVisibility(View.GONE);
			wrapper.addView(rowBarkets);
		}
		
	}
	
	/**
	 * Opens FlyerChoosingActivity with no extras and is called when the flyers row is tapped.
	 */
	public void redirectToFlyers() {
		startActivity(new Intent(this, FlyerChoosingActivity.class));
	}

}
