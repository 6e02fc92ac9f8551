/*
 * Lets the user pick one of three flyers (new, tech, inspiration) and open it as a PDF. onCreate
 * wires the buttons and, when online, starts AsyncCheckFlyers, which fetches a FlyerWrapper in the
 * background and then calls initPdfUi on the UI thread. For each list, initPdfUi takes the first
 * flyer, and when it is current it stores the Flyer as that button's tag and shows its validity
 * dates. onClick reads the tag back. It opens the local file if one already exists, or else hands
 * the file name and URL to a download dialog.
 */
package cz.nordevio.tetadrugstore;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.base.BaseFragmentActivity;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.core.ParamsManager;
import cz.nordevio.tetadrugstore.core.TetaApp;
import cz.nordevio.tetadrugstore.fragment.FlyerDownloadingDialogFragment;
import cz.nordevio.tetadrugstore.model.Flyer;
import cz.nordevio.tetadrugstore.model.FlyerWrapper;

import java.io.File;

@SuppressLint("NewApi")
public class FlyerChoosingActivity extends BaseFragmentActivity implements View.OnClickListener {

    Button newFlyer;
    Button techFlyer;
    Button inspirationFlyer;

    /**
     * Collects the three buttons so the click listener and font are applied in one loop.
     */
    private Button[] flyerButtons;


    /**
     * Written by the background task and read on the UI thread in initPdfUi and onPostExecute; it
     * stays null until a request succeeds.
     */
    private FlyerWrapper flyerWrapper = null;

    TextView newFlyerLabel;
    TextView techFlyerLabel;
    private TextView[] flyerTexts;
    TextView inspirationLabel;

    private Flyer nFlyer;
    private Flyer tFlyer;
    private Flyer iFlyer;
    private boolean actionsExists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyer_choosing);

        initComponents();
        // The flyer list is fetched only when a connection is available; otherwise nothing is
        // loaded and no tags are set for this activity instance.
        if (TetaApp.internetAvailable(this)) {
            new AsyncCheckFlyers().execute();
        } else {
            DialogManager.from(this).getNoInternetAlertDialog().show();
        }

    }

    @Override
    protected void initComponents() {

        newFlyer = (Button) findViewById(R.id.button_common_flyer);
        techFlyer = (Button) findViewById(R.id.button_tech_flyer);
        inspirationFlyer = (Button) findViewById(R.id.button_inspiration_flyer);

        newFlyerLabel = (TextView) findViewById(R.id.text_common_flyer);
        techFlyerLabel = (TextView) findViewById(R.id.text_tech_flyer);
        inspirationLabel = (TextView) findViewById(R.id.text_inspiration_flyer);
        // Groups the three labels so the custom font is applied to each in one loop.
        flyerTexts = new TextView[]{newFlyerLabel, techFlyerLabel, inspirationLabel};
        for (TextView tv : flyerTexts) {
            tv.setTypeface(mFont);
        }

        flyerButtons = new Button[]{newFlyer, techFlyer, inspirationFlyer};
        for (Button b : flyerButtons) {
            // All three buttons share this activity's onClick, which tells them apart by the Flyer
            // stored in the tag.
            b.setOnClickListener(this);
            b.setTypeface(mFont);
        }
    }

    @Override
    public void onClick(View v) {
        // Connectivity is checked again on every click, since a file not yet on disk has to be
        // downloaded.
        if (!TetaApp.internetAvailable(this)) {
            DialogManager.from(this).getNoInternetAlertDialog().show();
        } else {

            final Button btnPdf = (Button) v;
            // The tag is the Flyer that initPdfUi attached when that flyer was current.
            final Flyer selectedFlyer = (Flyer) btnPdf.getTag();
            EasyTracker.getTracker().trackEvent("Clicks", "flyer choosing", btnPdf.getText() + " chosen", null);

            // The flyer's file name decides the local path, so a flyer already on disk is opened
            // directly without a download.
            final File f = ParamsManager.from(this).getFileByName(selectedFlyer.filename);
            if (!f.exists()) {
                FlyerDownloadingDialogFragment frag = new FlyerDownloadingDialogFragment();
                Bundle data = new Bundle();
                data.putString(FlyerDownloadingDialogFragment.FILENAME, selectedFlyer.filename);
                data.putString(FlyerDownloadingDialogFragment.FILE_URL, selectedFlyer.path);
                frag.setArguments(data);
                // The fragment gets the file name and the remote path as its arguments.
                frag.show(getSupportFragmentManager(), "pdf downloader");
            } else {
                displayPDF(f);
            }
        }
    }

    private void displayPDF(File f) {
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	// The PDF MIME type lets the system choose an installed PDF viewer for the file URI.
    	i.setDataAndType(Uri.fromFile(f), "application/pdf");
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
    		startActivity(i);
    	} catch (ActivityNotFoundException e) {
    		// No installed app can handle the intent, so a dialog advising a PDF reader is shown
    		// instead of letting the exception escape.
    		DialogManager.from(FlyerChoosingActivity.this).getDownloadAdobeAdviceDialog().show();
    	}
    }


    /**
     * Only the first entry of each list is used. A current flyer enables its button, or for
     * inspiration makes the button and label visible, becomes the tag, and fills the
     * flyer_validation text with its from and to dates. An expired flyer only gets the out-of-date
     * label and leaves its button untagged. A null or empty list leaves that button and label
     * untouched.
     */
    void initPdfUi() {
        if (flyerWrapper != null) {
            if (flyerWrapper.flyersNew != null && flyerWrapper.flyersNew.size() > 0) {
                nFlyer = flyerWrapper.flyersNew.get(0);
                if (nFlyer.isActual()) {
                    newFlyer.setEnabled(true);
                    newFlyer.setTag(nFlyer);
                    String newString = getString(R.string.flyer_validation, nFlyer.getDateFrom(), nFlyer.getDateTo());
                    newFlyerLabel.setText(newString);
                } else {
                    newFlyerLabel.setText(getString(R.string.flyer_out_of_date));
                }
            }
            if (flyerWrapper.flyersTechnic != null && flyerWrapper.flyersTechnic.size() > 0) {
                tFlyer = flyerWrapper.flyersTechnic.get(0);
                if (tFlyer.isActual()) {
                    techFlyer.setEnabled(true);
                    techFlyer.setTag(tFlyer);
                    String techString = getString(R.string.flyer_validation, tFlyer.getDateFrom(), tFlyer.getDateTo());
                    techFlyerLabel.setText(techString);
                } else {
                    techFlyerLabel.setText(getString(R.string.flyer_out_of_date));
                }
            }
            if (flyerWrapper.flyersInspiration != null && flyerWrapper.flyersInspiration.size() > 0) {
                iFlyer = flyerWrapper.flyersInspiration.get(0);
                if (iFlyer.isActual()) {
                    // Unlike the other two, the inspiration flyer is revealed through visibility
                    // rather than the enabled state.
                    inspirationFlyer.setVisibility(View.VISIBLE);
                    inspirationLabel.setVisibility(View.VISIBLE);
                    inspirationFlyer.setTag(iFlyer);
                    String insString = getString(R.string.flyer_validation, iFlyer.getDateFrom(), iFlyer.getDateTo());
                    inspirationLabel.setText(insString);
                } else {
                    inspirationLabel.setText(getString(R.string.flyer_out_of_date));
                }
            }
        }
    }


    class AsyncCheckFlyers extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Paired with onNetworkActivityEnd in onPostExecute, which runs whether or not the
            // request succeeded.
            onNetworkActivityStart();
        }

        @Override
		protected Void doInBackground(Void... ids) {
			try {
				// A failure leaves flyerWrapper null, so initPdfUi changes nothing and an error
				// is shown.
				flyerWrapper = App.getInstance().getClient().getFlyerWrapper();
			} catch(Exception ignored) {}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
            onNetworkActivityEnd();
			// initPdfUi runs before the error check; with a null wrapper it changes nothing.
			initPdfUi();
			if (flyerWrapper == null) {
				DialogManager.from(FlyerChoosingActivity.this).getErrorDialogWithCustomMessageID(R.string.unknown_error).show();
			}
		}
    }
}
