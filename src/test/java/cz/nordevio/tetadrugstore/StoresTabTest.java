/*
 * Tests the stores tab of HomeActivity: the nearest-stores list, which grows page by page with
 * matching map markers, the alphabetical list grouped by region, and the store detail with its
 * hours, services, call and navigation actions. openStores grants fine location, simulates a GPS
 * fix, builds home, then denies the permission before switching tabs, so the tab has to work from
 * the location already obtained. Maps are read as TextViews whose text describes the camera and
 * whose ClickableSpans are the markers. Because loading is asynchronous, every check goes through
 * waitFor, which steps the main looper in 50 ms slices.
 */
package cz.nordevio.tetadrugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import cz.nordevio.tetadrugstore.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StoresTabTest {

    /** Runs the main looper (frames too) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms looper time plus a 50 ms sleep; the final idle and assertion
        // fail the test if the condition never holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        // idleFor advances the simulated clock by 50 ms and runs every task due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Stores tab with the session's location in Kolín: the home tab got that fix, then the permission was taken back. */
    private static HomeActivity openStores() {
        Location kolin = new Location(LocationManager.GPS_PROVIDER);
        kolin.setLatitude(50.0281);
        kolin.setLongitude(15.2006);
        kolin.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(kolin);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.selectNavItem(R.id.menu_stores);
        idle();
        return home;
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        // Hidden text views count as "", so a store row without a distance ends with "|", as in
        // the alphabetical list.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** The texts of a row scrolled into view, joined with '|'. */
    private static String row(RecyclerView list, int position) {
        // The list scrolls first because findViewHolderForAdapterPosition returns null for a
        // position that has no bound view holder.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Region header rows are plain TextViews and are returned as they are.
        return row instanceof TextView ? ((TextView) row).getText().toString()
                : text(row, R.id.city) + "|" + text(row, R.id.street) + "|" + text(row, R.id.distance);
    }

    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static TextView map(HomeActivity home, int id) {
        // The map is the first child of the container with the given id.
        return (TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0);
    }

    private static ClickableSpan[] markers(TextView map) {
        return ((Spanned) map.getText()).getSpans(0, map.getText().length(), ClickableSpan.class);
    }

    private static void waitForDetail(HomeActivity home, String address) throws InterruptedException {
        // tv_address is checked for existence first because the detail appears asynchronously.
        waitFor(() -> home.findViewById(R.id.tv_address) != null && text(home.findViewById(R.id.content), R.id.tv_address).equals(address));
    }

    @Test
    public void nearestStoresComePageByPageWithMarkersAndAMarkerOpensItsStore() throws Exception {
        HomeActivity home = openStores();
        RecyclerView list = home.findViewById(R.id.nearestRecyclerView);
        TextView map = map(home, R.id.nearest_map);
        // The first page holds 5 stores, and the map must carry one marker for each.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && markers(map).length == 5);
        assertEquals("Kolín|Karlovo náměstí 5|0.0 km", row(list, 0));
        assertEquals("Čáslav|Žižkovo náměstí 3|18.8 km", row(list, 1));
        assertTrue(map.getText().toString(), map.getText().toString().startsWith("Mapa 50.06000, 15.13890, zoom 8\n"));

        // Scrolling to the last loaded row must load the next page, bringing both the list and the
        // markers to 8.
        list.scrollToPosition(4);
        waitFor(() -> list.getAdapter().getItemCount() == 8 && markers(map).length == 8);
        assertEquals("Brno|Masarykova 15|137.8 km", row(list, 7));

        // The marker at index 1 must open the detail of the second-nearest store.
        markers(map)[1].onClick(map);
        waitForDetail(home, "Žižkovo náměstí 3\n286 01 Čáslav");
    }

    @Test
    public void alphabeticalListGroupsStoresByRegionAndOpensOne() throws Exception {
        HomeActivity home = openStores();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // 13 rows: 5 region headers plus 8 stores, each store under its region's header.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            rows.add(row(list, i));
        }
        assertEquals(List.of("Hlavní město Praha", "Praha|Milady Horákové 50|", "Praha|Vinohradská 12|",
                "Jihomoravský kraj", "Brno|Masarykova 15|", "Královéhradecký kraj", "Hradec Králové|Gočárova třída 20|",
                "Pardubický kraj", "Pardubice|třída Míru 30|",
                "Středočeský kraj", "Beroun|Husovo náměstí 8|", "Čáslav|Žižkovo náměstí 3|", "Kolín|Karlovo náměstí 5|"), rows);

        // Position 4 is the store row right after the second header.
        tap(list, 4);
        waitForDetail(home, "Masarykova 15\n602 00 Brno");
    }

    @Test
    public void storeDetailShowsTheStoreAndCallsAndNavigates() throws Exception {
        HomeActivity home = openStores();
        RecyclerView list = home.findViewById(R.id.nearestRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        tap(list, 0);
        waitForDetail(home, "Karlovo náměstí 5\n280 02 Kolín");
        View detail = home.findViewById(R.id.content);

        ViewGroup hours = home.findViewById(R.id.hours_container);
        assertEquals(7, hours.getChildCount());
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; adding 5 modulo 7 gives a
        // Monday-first index, so Monday (2) becomes 0 and Sunday (1) becomes 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < 7; i++) {
            TextView day = (TextView) ((ViewGroup) hours.getChildAt(i)).getChildAt(0);
            assertEquals(i == today, day.getCurrentTextColor() == home.getColor(R.color.tetaGreen));
        }
        assertEquals("Pondělí", ((TextView) ((ViewGroup) hours.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("08:00 – 19:00", ((TextView) ((ViewGroup) hours.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Drogerie Kolín s.r.o.", text(detail, R.id.tv_company_name));
        assertEquals("27105193", text(detail, R.id.tv_company_id));
        assertEquals("+420 600 100 103", text(detail, R.id.tv_company_phone));
        ViewGroup services = home.findViewById(R.id.services_container);
        assertEquals(1, services.getChildCount());
        assertEquals("Fotoslužby", ((TextView) services.getChildAt(0)).getText().toString());
        assertEquals("Mapa 50.02810, 15.20060, zoom 15\nZnačka Karlovo náměstí 5 (50.02810, 15.20060)", map(home, R.id.map_fragment).getText().toString());

        home.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+420 600 100 103", dial.getDataString());
        // The toolbar's call item, sent through onMenuItemSelected, must queue the same dial
        // intent as the call button.
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_call));
        assertEquals("tel:+420 600 100 103", shadowOf(home).getNextStartedActivity().getDataString());

        idle();
        home.findViewById(R.id.navigate).performClick();
        // The navigation intent uses the store's coordinates, not its address.
        assertEquals("google.navigation:q=50.0281,15.2006", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
