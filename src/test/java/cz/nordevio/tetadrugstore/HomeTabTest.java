/*
 * Exercises the home tab of HomeActivity in Robolectric. It covers the nearest-store card before
 * and after location permission, the card and loyalty panels that switch with the session's user,
 * and the grid of actions. Each test builds a fresh activity with home() and waits for
 * asynchronous loads before reading views. The session is a shared singleton, so the login test
 * clears its user both before and after running.
 */
package cz.nordevio.tetadrugstore;

import static cz.nordevio.tetadrugstore.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.activity.LoginActivity;
import cz.nordevio.tetadrugstore.fragment.StoresFragment;
import cz.nordevio.tetadrugstore.model.v2.user.User;
import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {


    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only the view's own visibility is checked; INVISIBLE and GONE both count as hidden, and a
     * hidden parent is not taken into account.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Running the main looper once lets callbacks posted during setup update the views before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void storeCardShowsTheNearestStore() throws Exception {
        // No location permission is granted at first, so the card shows its permission-missing
        // part and its button asks for ACCESS_FINE_LOCATION.
        HomeActivity denied = home();
        assertTrue(shown(denied.findViewById(R.id.storeView), R.id.permission_missing_view));
        assertTrue(!shown(denied.findViewById(R.id.storeView), R.id.permission_granted_view));
        denied.findViewById(R.id.find_store_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // The permission is granted at application level before the GPS provider is enabled and a
        // position is simulated.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(49.1951);  // Brno
        here.setLongitude(16.6068);
        // A new Location carries time 0, so it is stamped with the current time to count as a
        // current reading.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        // The test delivers the permission result itself, with the first requested permission
        // marked as granted.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        RecyclerView nearest = denied.findViewById(R.id.nearestRecyclerView);
        // The nearest-store list is checked through its first row; the regex accepts 0.3 or 0,3 km
        // because the decimal separator follows the locale.
        waitFor(() -> nearest.findViewHolderForAdapterPosition(0) != null
                && text(nearest.findViewHolderForAdapterPosition(0).itemView, R.id.distance).matches("0[.,]3 km"));

        // A new HomeActivity is built so that the store card starts with the permission already
        // granted and loads the nearest store.
        HomeActivity home = home();
        View store = home.findViewById(R.id.storeView);
        waitFor(() -> !text(store, R.id.address_text).isEmpty());
        assertTrue(shown(store, R.id.permission_granted_view) && shown(store, R.id.map_view));
        // The address text puts the city, a comma and a line break before the street.
        assertEquals("Brno,\nMasarykova 15", text(store, R.id.address_text));
        assertTrue(text(store, R.id.distance_text).matches("0[.,]3 km"));
        // The map image is not there together with the texts, so its drawable is awaited.
        waitFor(() -> ((ImageView) store.findViewById(R.id.map_view)).getDrawable() != null);

        store.findViewById(R.id.navigate_button).performClick();
        Intent navigation = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Navigation is an ACTION_VIEW intent whose navigation URI query starts with the
        // coordinates 49.19.
        assertTrue(navigation.getDataString().startsWith("google.navigation:q=49.19"));

        // With the permission granted, the same button no longer requests it and instead switches
        // the bottom navigation to the stores tab.
        store.findViewById(R.id.find_store_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.menu_stores, ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof StoresFragment);
    }

    @Test
    public void cardAndLoyaltyFollowTheLogin() throws Exception {
        // AppSession is a singleton shared by every test in the run, so the user is cleared first
        // to start as a guest.
        AppSession.getInstance().setUser(null);
        HomeActivity guest = home();
        View g = guest.findViewById(R.id.content);
        assertTrue(shown(g, R.id.login_view) && !shown(g, R.id.card_view));
        assertTrue(shown(g, R.id.view_loginRequired) && !shown(g, R.id.view_loggedIn));
        // The header login button and the loyalty panel's login button both open LoginActivity.
        guest.findViewById(R.id.login_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        guest.findViewById(R.id.homepageLoyaltyBtnLogIn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // Gson reads this lenient JSON with unquoted names and single quotes; the date format
        // matches the loyalty dates inside it.
        AppSession.getInstance().login(new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(
                "{firstName:'Jana', card:{eanCode:'0401123'}, clientData:{loyaltyPoints:42, loyaltyPointsExpiring:5,"
                        + " loyaltyPointsLastUpdate:'2024-06-01', loyaltyPointsLevelUp:28, nextExpirationDate:'2099-12-31',"
                        + " statusName:'Stříbrný'}}", User.class), "token");
        try {
            // The same activity is checked without being recreated, so the panels must react to
            // the session change.
            View logged = guest.findViewById(R.id.content);
            assertTrue(!shown(logged, R.id.login_view) && shown(logged, R.id.card_view));
            assertTrue(!shown(logged, R.id.view_loginRequired) && shown(logged, R.id.view_loggedIn));
            // loyaltyPointsLastUpdate is shown as day, month and year with dot-space separators.
            assertEquals("Stav bodů k 1. 6. 2024", text(logged, R.id.homepageLoyaltyTvDate));
            assertEquals("42 bodů", text(logged, R.id.homepageLoyaltyTvPointCurrent));
            assertEquals("Ještě 23 bodů do vyšší slevy", text(logged, R.id.homepageLoyaltyTvSaleLabel));
            assertEquals("Expiruje 5 bodů", text(logged, R.id.homepageLoyaltyTvPointExpiration));
            assertEquals("Platnost do 31. 12. 2099", text(logged, R.id.homepageLoyaltyTvPointExpirationDate));
            // loyaltyPointsLevelUp is shown as the points still needed for the next level.
            assertEquals("Do další úrovně chybí 28 bodů", text(logged, R.id.homepageLoyaltyTvNextPoints));
            assertEquals("Zlatý", text(logged, R.id.homepageLoyaltyTvNextStatus));

            // Tapping the user label opens the logout dialog. Its positive button logs out, and
            // idling lets the views switch back to the guest state.
            guest.findViewById(R.id.tvUserLabel).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // g still refers to the content view captured before login, so the guest layout is
            // checked in place.
            assertTrue(shown(g, R.id.login_view) && !shown(g, R.id.card_view));
            assertTrue(shown(g, R.id.view_loginRequired) && !shown(g, R.id.view_loggedIn));
        } finally {
            // Clearing the user in finally keeps a failed assertion from leaving a logged-in
            // session for later tests.
            AppSession.getInstance().setUser(null);
        }
    }

    @Test
    public void actionsGridOpensTheTappedAction() throws Exception {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The grid holds four actions in two columns.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Idling lays out the rows so a view holder exists for position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Klubová sleva na šampony", text(first, R.id.name));
        waitFor(() -> ((ImageView) first.findViewById(R.id.image)).getDrawable() != null);
        // A tapped action opens its web page through an ACTION_VIEW intent whose URL ends in the
        // action's path.
        first.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("/akce/klubova-sleva-na-sampony"));
    }
}
