/*
 * Shows the string passed under EXTRA_TEXT in a single text view; onCreate reads the extra before
 * initComponents, so the text is ready when the view is found.
 */
package cz.nordevio.tetadrugstore;

import android.os.Bundle;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.base.BaseActivity;

public class CoupenDescriptionActivity extends BaseActivity{

	TextView description;
	String label;

	public static final String EXTRA_TEXT = "extra_text";

	@Override
	protected void initComponents() {
		description = (TextView) findViewById(R.id.description);
		description.setText(label);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_description);
		label = getIntent().getExtras().getString(EXTRA_TEXT);
		initComponents();
	}
}
