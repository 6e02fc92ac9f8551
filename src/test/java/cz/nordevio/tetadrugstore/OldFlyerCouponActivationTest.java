/*
 * Covers the older flyer, coupon list and web-account activation screens against StubServer, which
 * @Before starts for each test. The flyer tests check which flyers are current, the PDF download
 * into the files directory, and the dialogs for a failed download or an absent PDF viewer. The
 * coupon test follows the list into the detail and conditions screens. The activation tests check
 * the server's verdict and the order of the form checks. Unqualified activity names resolve to
 * classes in this package, so CouponDetailActivity here is not the activity-package class used by
 * CouponsTest.
 */
package cz.nordevio.tetadrugstore;

import static cz.nordevio.tetadrugstore.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import cz.nordevio.tetadrugstore.model.Flyer;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OldFlyerCouponActivationTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void showsCurrentFlyersDownloadsAndOpensThem() throws Exception {
        FlyerChoosingActivity activity = Robolectric.buildActivity(FlyerChoosingActivity.class).setup().get();
        Button common = activity.findViewById(R.id.button_common_flyer);
        // The common flyer button becomes enabled only after the flyer data has arrived, so the
        // test waits on it.
        waitFor(common::isEnabled);
        assertEquals("Platnost od 01.01.24 do 31.12.99", text(activity.findViewById(R.id.text_common_flyer)));
        // The technical flyer is out of date, so its button is disabled and its text is the
        // flyer_out_of_date string.
        assertFalse(activity.findViewById(R.id.button_tech_flyer).isEnabled());
        assertEquals(activity.getString(R.string.flyer_out_of_date), text(activity.findViewById(R.id.text_tech_flyer)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_inspiration_flyer).getVisibility());

        common.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The PDF is saved in the app's files directory and opened through a file URI with type
        // application/pdf.
        File pdf = new File(activity.getFilesDir(), "letak-akcni.pdf");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(pdf), view.getData());
        // Equal lengths show that the whole file served from stubs/data/files was written.
        assertEquals(new File("stubs/data/files/letak-akcni.pdf").length(), pdf.length());

        // The second tap opens the already saved file at once, without waiting for a download.
        common.performClick();
        assertEquals(Uri.fromFile(pdf), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void reportsFailedDownloadAndMissingViewer() throws Exception {
        FlyerChoosingActivity activity = Robolectric.buildActivity(FlyerChoosingActivity.class).setup().get();
        Button inspiration = activity.findViewById(R.id.button_inspiration_flyer);
        // The flyer reaches the button as its tag, so waiting for the tag means the data is
        // loaded.
        waitFor(() -> inspiration.getTag() != null);
        ((Flyer) inspiration.getTag()).path += ".chybi";
        // Appending .chybi to the flyer path makes the download ask for a file the server does not
        // have.
        inspiration.performClick();
        waitFor(() -> message(activity.getString(R.string.pdf_download_error)));
        // A failed download leaves no file behind and starts no viewer.
        assertFalse(new File(activity.getFilesDir(), "letak-inspirace.pdf").exists());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // An empty file with the expected name lets the next tap go straight to opening it, which
        // is why the check below needs no waiting.
        assertTrue(new File(activity.getFilesDir(), "letak-inspirace.pdf").createNewFile());
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // handles the intent, and the screen reports that as no_pdf_viewer.
        shadowOf(activity.getApplication()).checkActivities(true);
        inspiration.performClick();
        assertTrue(message(activity.getString(R.string.no_pdf_viewer)));
    }

    @Test
    public void listsCurrentCouponsWithDetailAndConditions() throws Exception {
        // Only create() runs at first, so the list can be checked before the activity is started.
        ActivityController<CouponsListActivity> started = Robolectric.buildActivity(CouponsListActivity.class).create();
        CouponsListActivity activity = started.get();
        ListView list = activity.findViewById(R.id.listView);
        // After a 1.5 s pause the adapter must still be empty, since loaded results are applied on
        // the UI thread.
        Thread.sleep(1500);
        assertEquals("the list changes on the UI thread only", 0, list.getAdapter().getCount());
        // Driving the rest of the lifecycle lets the main looper apply the loaded coupons.
        started.start().resume().visible();
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.imageCoupon)).getDrawable() != null);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for any position, so row 1 is read
        // without scrolling.
        assertEquals("Sleva 20 % na zubní pasty", text(list.getAdapter().getView(0, null, list).findViewById(R.id.name)));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Sleva 15 % na šampony", text(second.findViewById(R.id.name)));

        // The click passes position 1 and id 1. The detail receives only that position, in the
        // POSITION extra, with -1 as the default when it is absent.
        list.performItemClick(second, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra(CouponDetailActivity.POSITION, -1));
        // The detail is built from the captured intent, and its image becomes a 200 px wide bitmap
        // once loaded.
        ImageView image = Robolectric.buildActivity(CouponDetailActivity.class, detail).setup().get().findViewById(R.id.image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // The info button lives in the action bar's custom view, not in the content layout.
        activity.getSupportActionBar().getCustomView().findViewById(R.id.button_info_coupon).performClick();
        Intent conditions = shadowOf(activity).getNextStartedActivity();
        // The conditions screen is built from the intent the info button started.
        Activity description = Robolectric.buildActivity(CoupenDescriptionActivity.class, conditions).setup().get();
        assertTrue(text(description.findViewById(R.id.description)).startsWith("1) Kupón platí v prodejnách"));
    }

    @Test
    public void activatesTheWebAccountOnlyForAKnownCard() throws Exception {
        ActivateAccountActivity activity = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        // fill sets the six fields in form order. The agreement box is then checked and the
        // surname is changed to one the card does not match.
        fill(activity, "2000100012345", "Jana", "Nováková", "jana.novakova@example.cz", "tajne123", "tajne123");
        ((CheckBox) activity.findViewById(R.id.cb_data_processing_agreement)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edittext_surname)).setText("Novotná");
        activity.findViewById(R.id.button_activate).performClick();
        // A mismatch is answered with the server's message in an alert titled as a failed
        // activation.
        waitFor(() -> message("Zadané údaje neodpovídají žádné zákaznické kartě."));
        assertEquals("Aktivace se nezdařila", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ((EditText) activity.findViewById(R.id.edittext_surname)).setText("novakova");
        // The original surname written in lowercase without diacritics is accepted for the known
        // card.
        activity.findViewById(R.id.button_activate).performClick();
        // The success message joins the card number, activation_prefix, the e-mail and
        // activation_postfix.
        waitFor(() -> message("Web konto ke kartě 2000100012345 je aktivní." + activity.getString(R.string.activation_prefix)
                + " jana.novakova@example.cz " + activity.getString(R.string.activation_postfix)));
        assertEquals("Aktivace proběhla úspěšně", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void checksTheActivationFormInItsOrder() {
        ActivateAccountActivity activity = Robolectric.buildActivity(ActivateAccountActivity.class).setup().get();
        // The forms reach later checks one after another: an empty repeat password, a malformed
        // e-mail with differing passwords, differing passwords, and finally a valid form without
        // the agreement box.
        String[][] forms = {
                {"2000100012345", "Jana", "Nováková", "jana.novakova@example.cz", "tajne123", ""},
                {"2000100012345", "Jana", "Nováková", "jana.novakova@", "tajne123", "tajne124"},
                {"2000100012345", "Jana", "Nováková", "jana.novakova@example.cz", "tajne123", "tajne124"},
                {"2000100012345", "Jana", "Nováková", "jana.novakova@example.cz", "tajne123", "tajne123"}};
        // The second form has both a bad e-mail and differing passwords, so expecting wrong_email
        // shows that the e-mail is checked first.
        int[] errors = {R.string.fill_all_fields, R.string.wrong_email, R.string.passwords_should_be_same,
                R.string.dont_forget_to_check_checkbox};
        for (int i = 0; i < forms.length; i++) {
            fill(activity, forms[i]);
            activity.findViewById(R.id.button_activate).performClick();
            // Validation answers at once with a dialog, so nothing is awaited; the same activity
            // is reused and its check box stays unchecked.
            assertTrue(message(activity.getString(errors[i])));
        }
    }

    private static void fill(Activity activity, String... values) {
        // values must hold at least six entries, matched to these ids by position, or the loop
        // throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.edittext_card_number, R.id.edittext_name, R.id.edittext_surname,
                R.id.edittext_email, R.id.edittext_password, R.id.edittext_repeat_password};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static boolean message(String expected) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns false instead of failing when no dialog is showing, so it also works as a
        // waitFor condition; the message must match exactly.
        return dialog != null && dialog.isShowing() && expected.equals(shadowOf(dialog).getMessage().toString());
    }

}
