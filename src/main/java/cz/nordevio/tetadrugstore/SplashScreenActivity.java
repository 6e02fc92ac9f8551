package cz.nordevio.tetadrugstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.core.ParamsManager;
import cz.nordevio.tetadrugstore.listener.ShopsUpdateListener;
import cz.nordevio.tetadrugstore.thread.ShopUpdater;

/**
 * Shows the splash while ShopUpdater checks shop versions, then moves on to the main screen.
 */
public class SplashScreenActivity extends Activity implements ShopsUpdateListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		setContentView(R.layout.activity_splashscreen);

		// deleting available flyers indicating not updated state
		ParamsManager.from(this).deleteAllAvailableFlyers();

		// begin checking shops versions
		new ShopUpdater(this, this).execute();
	}

	/**
	 * Listener implementation for updater to notify whether shop versions are equal
	 * 
	 * @param equal
	 *            is shop version is equal ?
	 */
	@Override
	public void onVersionsCompared(boolean equal) {
		// The init layout is made visible only when versions differ. When they are equal the
		// splash stays as first laid out.
		if (!equal)
			initComponents();
	}

	/**
	 * Listener implementation for updater to notify about update results
	 * 
	 * @param success
	 *            whether the update succeeded
	 */
	@Override
	public void onUpdateFinished(boolean success) {
		// The result is stored in the config before leaving, whether or not the update succeeded.
		App.getConfig().setUpdateSuccess(success);

		startMainActivity();
	}

	/**
	 * Splashcreen visibility initialization
	 * 
	 * Sets the text font and makes the init layout visible
	 */
	protected void initComponents() {
		((TextView) findViewById(R.id.text)).setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/Tahoma.ttf"));

		((LinearLayout) findViewById(R.id.init_layout)).setVisibility(View.VISIBLE);
	}

	/**
	 * Finishes splashscreen activity and starts main one
	 */
	private void startMainActivity() {
		Intent i = new Intent(this, HomeActivity.class);
		// Finishing the splash keeps it out of the back stack, so Back from the main screen does
		// not return here.
		finish();
		startActivity(i);
	}
}
