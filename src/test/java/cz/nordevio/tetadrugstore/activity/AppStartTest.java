/*
 * Drives the app's activities under Robolectric from first start to the main screens: splash and
 * onboarding routing, the home tabs with session login and logout, the login and password-recovery
 * forms, and barcode scan results. Tests that wait for background requests (login, recovery, scan)
 * use Waits.waitFor, which pumps the paused main looper until the expected toast, dialog, session
 * user or started activity shows up. The other steps settle posted main-thread work with idle().
 * The AppSession singleton and its static initialized flag are shared by all tests, so they are
 * reset after each one to keep one test's login from leaking into the next.
 */
package cz.nordevio.tetadrugstore.activity;

import static cz.nordevio.tetadrugstore.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.fragment.CardLoggedFragment;
import cz.nordevio.tetadrugstore.fragment.CardUnloggedFragment;
import cz.nordevio.tetadrugstore.fragment.CouponsFragment;
import cz.nordevio.tetadrugstore.fragment.HomePageFragment;
import cz.nordevio.tetadrugstore.fragment.OnboardingFragment;
import cz.nordevio.tetadrugstore.fragment.SalesFragment;
import cz.nordevio.tetadrugstore.fragment.StoresFragment;
import cz.nordevio.tetadrugstore.model.FrontendUrlType;
import cz.nordevio.tetadrugstore.model.v2.user.User;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import session.AppSession;
import utils.UrlUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void reset() {
        // Login and home tests leave a session user behind; the static initialized flag outlives
        // this test instance, so it is cleared as well.
        AppSession.getInstance().logout();
        AppSession.initialized = false;
    }

    @Test
    public void splashOpensOnboardingOnceThenHomeAndRestoredScreensStay() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The second splash in the same test must see that onboarding has already run and go to
        // Home, so these two builds must stay in this order.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Building with a saved Bundle imitates a restore; this screen must not redirect, unlike
        // HomeActivity restored without a session at the end of the home test.
        Activity restored = Robolectric.buildActivity(RecoveryPasswordActivity.class).setup(new Bundle()).get();
        assertNull(shadowOf(restored).getNextStartedActivity());
    }

    @Test
    public void onboardingPagesMoveOnTapAndEndInHomeWithLogin() {
        OnboardingActivity a = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // idle() lets posted main-thread work run before the camera permission request is checked.
        idle();
        assertTrue(shadowOf(a).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.CAMERA));
        ViewPager pager = a.findViewById(R.id.pager);
        Button button = a.findViewById(R.id.bntSkip);
        assertEquals(a.getString(R.string.onboarding_title_1), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(a.getString(R.string.ext_skip), button.getText().toString());
        // Tapping pages 0 and 1 moves the pager twice, so it ends on index 2, the last page, where
        // the button reads start instead of skip.
        for (int page = 0; page < 2; page++) {
            page(a, page).performClick();
            idle();
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals(a.getString(R.string.ext_start), button.getText().toString());
        // Tapping the last page leaves onboarding: Home must be started with show_login set to
        // true, and onboarding must be finishing.
        page(a, 2).performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("show_login", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeTabsUserLabelLogoutAndAccountAndRestoreWithoutSession() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        BottomNavigationView nav = home.findViewById(R.id.bottomNavigation);
        TextView label = home.findViewById(R.id.tvUserLabel);
        // Each bottom-navigation item must swap the content fragment; the two arrays pair by
        // index, and the account item maps to the logged-out card because no one is logged in yet.
        assertTab(home, HomePageFragment.class);
        int[] tabs = {R.id.menu_sales, R.id.menu_stores, R.id.menu_coupons, R.id.menu_account};
        Class<?>[] shown = {SalesFragment.class, StoresFragment.class, CouponsFragment.class, CardUnloggedFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            assertTab(home, shown[i]);
        }
        assertEquals(home.getString(R.string.menu_login), label.getText().toString());
        label.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Gson's fromJson parses leniently, so the unquoted keys and single quotes are accepted;
        // only the names and the card EAN are filled in.
        User user = new Gson().fromJson("{firstName: 'Jana', lastName: 'Nováková', card: {eanCode: '0402000123459'}}", User.class);
        AppSession.getInstance().login(user, "token");
        // Logging in updates the label without any click: first name, then the last name's initial
        // and a dot.
        assertEquals("Jana N.", label.getText().toString());
        nav.setSelectedItemId(R.id.menu_account);
        assertTab(home, CardLoggedFragment.class);
        assertEquals("0402000123459", ((TextView) home.findViewById(R.id.tv_card_ean)).getText().toString());
        assertNotNull(((ImageView) home.findViewById(R.id.iv_card_barcode)).getDrawable());

        // With a user logged in, tapping the label opens a confirmation dialog instead of the
        // login screen; its positive button logs out, which must reset the label and put the
        // logged-out card back on the account tab.
        idle();
        label.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(AppSession.getInstance().getUser());
        assertEquals(home.getString(R.string.menu_login), label.getText().toString());
        assertTab(home, CardUnloggedFragment.class);

        AppSession.getInstance().login(user, "token");
        nav.setSelectedItemId(R.id.menu_account);
        assertTab(home, CardLoggedFragment.class);
        // State is saved while the logged-in card tab is shown, then the session is cleared before
        // the restore to imitate a killed process; Home must then hand off to Splash instead of
        // restoring that tab.
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        AppSession.getInstance().logout();  // the process ended: no session user
        Activity restored = Robolectric.buildActivity(HomeActivity.class).setup(state).get();
        assertEquals(SplashActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChecksFieldsAndLogsInAgainstTheServer() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout email = a.findViewById(R.id.text_input_email);
        TextInputLayout password = a.findViewById(R.id.text_input_password);
        // An empty submit must flag both fields.
        click(a, R.id.btn_login);
        assertNotNull(email.getError());
        assertNotNull(password.getError());
        email.getEditText().setText("jana.novakova@example.cz");
        // new char[51] gives 51 NUL characters, each turned into x: the form must still reject
        // this password while the well-formed e-mail clears its error.
        password.getEditText().setText(new String(new char[51]).replace('\0', 'x'));
        click(a, R.id.btn_login);
        assertNull(email.getError());
        assertNotNull(password.getError());

        // The server must refuse this password with the wrong-credentials toast and leave no
        // session user; waitFor keeps the looper running while the request is in flight.
        password.getEditText().setText("spatne");
        click(a, R.id.btn_login);
        waitFor(() -> a.getString(R.string.login_wrong_credentials).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppSession.getInstance().getUser());

        // With the right password the session user is set, Home is started, and the card EAN and
        // token come from the server's answer.
        password.getEditText().setText("heslo123");
        click(a, R.id.btn_login);
        waitFor(() -> AppSession.getInstance().getUser() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0402000123459", AppSession.getInstance().getUser().getCard().getEanCode());
        assertNotNull(AppSession.getInstance().getToken());

        // A fresh LoginActivity must pre-fill the e-mail used last, so the address has to outlive
        // the first activity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("jana.novakova@example.cz", ((TextInputLayout) again.findViewById(R.id.text_input_email)).getEditText().getText().toString());
        // Register and activate open the frontend URLs from UrlUtils as intent data; forgot opens
        // the recovery screen.
        click(again, R.id.btn_register);
        assertEquals(UrlUtils.getUrl(FrontendUrlType.REGISTRATION), shadowOf(again).getNextStartedActivity().getDataString());
        click(again, R.id.btn_activate);
        assertEquals(UrlUtils.getUrl(FrontendUrlType.ACTIVATION), shadowOf(again).getNextStartedActivity().getDataString());
        click(again, R.id.btn_forgot);
        assertEquals(RecoveryPasswordActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recoveryChecksEmailAndSendsReset() {
        RecoveryPasswordActivity a = Robolectric.buildActivity(RecoveryPasswordActivity.class).setup().get();
        TextInputLayout email = a.findViewById(R.id.text_input_email);
        email.getEditText().setText("jana.novakova@");
        click(a, R.id.btn_reset);
        // A partial address must fail the local e-mail check and show the validation message.
        assertEquals(a.getString(R.string.validation_email), email.getError().toString());

        // A well-formed but unknown address must come back as a dialog, not a toast, so waitFor
        // polls until any dialog exists.
        email.getEditText().setText("nikdo@example.cz");
        click(a, R.id.btn_reset);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(a.getString(R.string.recovery_unknown_email),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // A known address must show the reset toast and lead back to Home.
        email.getEditText().setText("jana.novakova@example.cz");
        click(a, R.id.btn_reset);
        waitFor(() -> a.getString(R.string.ext_password_reset_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanResultOpensTheProductPageOrTheDefaultError() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // onActivityResult is called directly with the scanner's request code and result extra,
        // without starting the scanner; this EAN must resolve to a product page under the base
        // URL.
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "8594000000020"));
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // that follows still receives it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(UrlUtils.getBaseUrl() + "/eshop/katalog/zubni-pasta-belici-75-ml", shadowOf(home).getNextStartedActivity().getDataString());

        // An EAN with no product must show the generic error toast and start nothing; the earlier
        // intent was consumed by getNextStartedActivity, so null here means no new start.
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "1234567890128"));
        waitFor(() -> home.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Picks the onboarding fragment by its position argument rather than by list order, and
     * returns its view; fails the test when no fragment has that position.
     */
    private static android.view.View page(OnboardingActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnboardingFragment && f.requireArguments().getInt("position") == position) {
                return f.requireView();
            }
        }
        throw new AssertionError("page " + position);
    }

    /**
     * Idles first because fragment transactions commit on the main looper, then compares the exact
     * class in the content container, so a subclass would fail.
     */
    private static void assertTab(HomeActivity home, Class<?> type) {
        idle();
        assertEquals(type, home.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
    }

    /**
     * Drains the main looper after the click so work posted by it has run before the caller
     * asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs only what is already queued on the paused main looper and does not wait for background
     * threads, unlike Waits.waitFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
