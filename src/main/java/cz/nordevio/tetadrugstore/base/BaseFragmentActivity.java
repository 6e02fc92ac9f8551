/*
 * Sets up activities the same way as the other base activities: a custom-view-only action bar on
 * the titlebar drawable, the Tahoma font in mFont, and a progress spinner driven by
 * OnNetworkActivityListener. It adds analytics tracking: when the analytics_enabled boolean
 * resource is true, EasyTracker is told when the activity starts and stops.
 */
package cz.nordevio.tetadrugstore.base;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.listener.OnNetworkActivityListener;

public abstract class BaseFragmentActivity extends AppCompatActivity implements OnNetworkActivityListener {
	
	protected Typeface mFont;
	
	protected ImageView mBackbutton;
	
	@Override
	protected void onStart() {
		Log.e("classname", getClass().getSimpleName());
		// The flag is read from resources on each call, so start and stop tracking stay paired
		// while the resource value is unchanged.
		if(getResources().getBoolean(R.bool.analytics_enabled)){
			EasyTracker.getInstance().activityStart(this);
		}
		super.onStart();
	}
	
	protected void onStop() {
		super.onStop();
	    // Stops only the tracking that onStart started.
	    if(getResources().getBoolean(R.bool.analytics_enabled)){
	    	EasyTracker.getInstance().activityStop(this);
	    }
	  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before super.onCreate, because window features can only be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		ActionBar action = getSupportActionBar();

		action.setDisplayShowCustomEnabled(true);
		action.setDisplayShowHomeEnabled(false);
		action.setDisplayShowTitleEnabled(false);
		
		action.setBackgroundDrawable(getResources().getDrawable(R.drawable.titlebar));
		mFont = Typeface.createFromAsset(getAssets(), "fonts/Tahoma.ttf");
		// The spinner starts hidden until network work reports a start.
		onNetworkActivityEnd();
	}
	
	/**
	 * Subclasses must implement this; this class never calls it, so each subclass decides when its
	 * views are wired up.
	 */
	protected abstract void initComponents();

	@Override
	public void onNetworkActivityEnd() {
		setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	public void onNetworkActivityStart() {
		setSupportProgressBarIndeterminateVisibility(true);
	}
	
}
