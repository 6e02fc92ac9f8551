/*
 * Keeps a free-text shopping list stored in the app config. initComponents loads the saved text
 * into the EditText and puts the cursor at its end, and onPause writes the current text back. The
 * send menu action passes the text to an email-type share intent.
 */
package cz.nordevio.tetadrugstore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseActivity;

public class ShoppingListActivity extends BaseActivity {

	private EditText shList;
	private TextView header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_list);

		initComponents();

	}

	@Override
	protected void onPause() {
		// Saving here stores the text whenever the screen leaves the foreground, including when
		// the send action opens another app.
		App.getConfig().setShoppingListContent(shList.getText().toString());
		super.onPause();
	}
	
	@Override
	protected void initComponents() {
		header = (TextView) findViewById(R.id.header);
		header.setTypeface(mFont);
		shList = (EditText) findViewById(R.id.shopping_list);
		shList.setTypeface(mFont);
		shList.setText(App.getConfig().getShoppingListContent());
		// Selecting at the text length places the cursor after the last character, so typing
		// continues the list.
		shList.setSelection(shList.getText().length());
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.send, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled = true;
		
		
		if (item.getItemId() == R.id.action_send) {
			
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			// The "message/rfc822" type targets apps that handle email, and the empty EXTRA_EMAIL
			// array leaves the recipients blank. If no app can take the intent, the
			// ActivityNotFoundException is caught and a toast is shown.
			i.setType("message/rfc822");
			i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {});
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.shopping_list_detailed));
			i.putExtra(android.content.Intent.EXTRA_TEXT, shList.getText().toString());
			
			try {
			    startActivity(i);
			} catch (ActivityNotFoundException ex) {
			    Toast.makeText(this, "Vaše zařízení nemá aplikace pro sdílení", Toast.LENGTH_LONG).show();
			}
			
		} else {
			// Any other menu item falls back to BaseActivity's handling.
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

}
