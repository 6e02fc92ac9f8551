/*
 * Robolectric tests of the shop search flow: the filter screen and the three searches it opens,
 * the region and shop lists, the closest-shops screen fed by simulated locations, and the shop
 * detail with its dial, map and flyer actions. A stub server is started before each test. The
 * listed helper alternates idling the main looper with sleeping until the progress bar is gone,
 * which gives work on other threads time to finish. Rows are compared as flat strings built by
 * text, and each intent captured from one screen is used to build the next screen, following the
 * flow.
 */
package cz.nordevio.tetadrugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.views.RowDetailHours;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

    @Before
    public void server() throws Exception {
        // Runs before every test, so each test starts with the stub server started.
        StubServer.start();
    }

    @Test
    public void filteringOpensTheThreeSearches() throws Exception {
        ShopFilteringActivity a = Robolectric.buildActivity(ShopFilteringActivity.class).setup().get();
        View find = a.findViewById(R.id.button_find);
        EditText town = a.findViewById(R.id.edittext_town_filter);
        // With an empty town field the find button is disabled; entering any text enables it.
        assertFalse(find.isEnabled());
        town.setText("Kolin");
        assertTrue(find.isEnabled());
        // Pressing Enter in the town field starts the search with the typed text under
        // FILTER_TEXT_KEY; that captured intent is reused below to build the result list.
        town.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals("Kolin", search.getStringExtra(ShopChoosingActivity.FILTER_TEXT_KEY));
        find.performClick();
        assertEquals(ShopChoosingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ListView list = listed(Robolectric.buildActivity(ShopChoosingActivity.class, search).setup().get());
        // The filter was typed without diacritics, yet it matches the one shop whose town is
        // written with them.
        assertEquals("Drogerie Kolín s.r.o.|Karlovo náměstí 5|28002|Kolín", row(list, 0));
        assertEquals(1, list.getCount());

        LocationManager lm = a.getSystemService(LocationManager.class);
        // With both providers off, tapping the closest-shop button shows the no_gps dialog and
        // starts nothing; enabling the network provider alone is enough to open
        // ClosestShopsActivity.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        a.findViewById(R.id.button_closest_shop).performClick();
        assertDialog(a.getString(R.string.no_gps));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        a.findViewById(R.id.button_closest_shop).performClick();
        assertEquals(ClosestShopsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.button_all_shops).performClick();
        assertEquals(RegionChoosingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The help button lives in the action bar's custom view, not in the activity layout.
        a.getSupportActionBar().getCustomView().findViewById(R.id.button_help).performClick();
        assertDialog(a.getString(R.string.shop_filtering_info));
    }

    @Test
    public void regionsListTheirShops() throws Exception {
        // Only create() runs here; sleeping 1.5 s without idling the main looper must leave the
        // adapter empty, because the list only changes when the main looper runs.
        ActivityController<RegionChoosingActivity> started = Robolectric.buildActivity(RegionChoosingActivity.class).create();
        RegionChoosingActivity a = started.get();
        Thread.sleep(1500);
        assertEquals("the list changes on the UI thread only", 0, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
        started.start().resume().visible();
        ListView regions = listed(a);
        assertEquals("Hlavní město Praha|Jihomoravský kraj|Kraj Vysočina|Středočeský kraj",
                row(regions, 0) + "|" + row(regions, 1) + "|" + row(regions, 2) + "|" + row(regions, 3));
        // Position 3 is the last region; getBooleanExtra defaults to true, so the assertion also
        // fails if the FIND_BY_TOWN extra is missing.
        shadowOf(regions).performItemClick(3);
        Intent byRegion = shadowOf(a).getNextStartedActivity();
        assertFalse(byRegion.getBooleanExtra(ShopChoosingActivity.FIND_BY_TOWN, true));

        ShopChoosingActivity shops = Robolectric.buildActivity(ShopChoosingActivity.class, byRegion).setup().get();
        assertEquals("Prodejny: Středočeský kraj", ((TextView) shops.findViewById(R.id.filter_results)).getText().toString());
        ListView list = listed(shops);
        assertEquals(2, list.getCount());
        assertTrue(row(list, 1).startsWith("Jana Malá|"));
        assertEquals(View.GONE, shops.findViewById(R.id.empty_list_view).getVisibility());

        // The same region intent, pointed at a region with no shops, must give an empty list and
        // show the empty_list view instead.
        byRegion.putExtra(ShopChoosingActivity.FILTER_TEXT_KEY, "Karlovarský kraj");
        ShopChoosingActivity none = Robolectric.buildActivity(ShopChoosingActivity.class, byRegion).setup().get();
        assertEquals(0, listed(none).getCount());
        TextView empty = none.findViewById(R.id.empty_list_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(none.getString(R.string.empty_list), empty.getText().toString());
    }

    @Test
    public void closestShopsNearestFirstFromAFixOrAfter5sTheLastKnownLocation() throws Exception {
        ActivityController<ClosestShopsActivity> lost = Robolectric.buildActivity(ClosestShopsActivity.class);
        // The provider is enabled on the activity's LocationManager before setup, so the screen
        // sees it when it starts; no fix is ever simulated, so after 5 s of looper time the screen
        // must stop loading and show the failure toast.
        shadowOf(lost.get().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        lost.setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, lost.get().findViewById(R.id.progressBar).getVisibility());
        assertEquals("Nepodařilo se zjistit polohu", ShadowToast.getTextOfLatestToast());

        ActivityController<ClosestShopsActivity> c = Robolectric.buildActivity(ClosestShopsActivity.class);
        shadowOf(c.get().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        c.setup();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(50.0810);
        here.setLongitude(14.4280);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is delivered to the running screen, which lists shops nearest first,
        // with the distance in km to two decimals.
        shadowOf(c.get().getSystemService(LocationManager.class)).simulateLocation(here);
        ListView list = listed(c.get());
        assertEquals(2, list.getCount());
        assertEquals("Drogerie Vinohrady s.r.o.|Korunní 12|12000|Praha 2|0.93 km", row(list, 0));
        assertTrue(row(list, 1).endsWith("|16000|Praha 6|3.44 km"));

        // Third case: no live fix, only a last known location on the app-level LocationManager;
        // after the 5 s wait the screen must list the same two shops from it.
        LocationManager appLm = App.getInstance().getSystemService(LocationManager.class);
        shadowOf(appLm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        ClosestShopsActivity fallback = Robolectric.buildActivity(ClosestShopsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, listed(fallback).getCount());
    }

    @Test
    public void detailShowsTheShopAndOpensDialMapFlyersAndCall() throws Exception {
        Intent byTown = new Intent().putExtra(ShopChoosingActivity.FIND_BY_TOWN, true)
                .putExtra(ShopChoosingActivity.FILTER_TEXT_KEY, "Kolín");
        ShopChoosingActivity shops = Robolectric.buildActivity(ShopChoosingActivity.class, byTown).setup().get();
        shadowOf(listed(shops)).performItemClick(0);
        ShopDetailActivity a = Robolectric.buildActivity(ShopDetailActivity.class, shadowOf(shops).getNextStartedActivity()).setup().get();

        ViewGroup wrapper = a.findViewById(R.id.wrapper);
        // Each child of the wrapper is one line of the flattened text; for example, the Saturday
        // row has empty break times, which leave two empty fields at its end.
        String shown = text(wrapper);
        for (String s : new String[] {"Provozovatel|Drogerie Kolín s.r.o.", "Karlovo náměstí 5\n28002, Kolín", "IČO|27100004",
                "Telefon|555100104", "Web|www.drogerie-kolin.example", "Pondělí:|08:00|–|17:00|12:00|12:30",
                "Sobota:|08:00|–|12:00||", "Akční leták, Technický leták", "Výdej zásilek\nVyvolávání fotografií",
                "Drogerie\nParfumerie", "Stojan s kosmetikou", "Barket u pokladny"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Child indices 4, 12 and 14 depend on the order in which the detail adds its rows;
        // changing that order shifts them.
        RowDetailHours saturday = (RowDetailHours) wrapper.getChildAt(12);
        assertEquals(View.VISIBLE, saturday.divider.getVisibility());

        wrapper.getChildAt(4).performClick();
        assertEquals("tel:+420555100104", shadowOf(a).getNextStartedActivity().getDataString());
        wrapper.getChildAt(14).performClick();
        assertEquals(FlyerChoosingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.call).performClick();
        // The call button shows a dialog with the formatted number rather than starting a dial
        // intent.
        assertDialog("+420 555100104");

        a.findViewById(R.id.show_on_map).performClick();
        Activity map = Robolectric.buildActivity(MapActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The map container is read as a TextView whose text describes the camera position, the
        // shop marker and the my-location state.
        assertEquals("Mapa 50.02810, 15.20060, zoom 16\nZnačka Drogerie Kolín s.r.o., Karlovo náměstí 5, Kolín (50.02810, 15.20060)\n"
                + "Moje poloha zapnuta", ((TextView) map.findViewById(R.id.fragment_maps)).getText().toString());

        // The selected shop is set on App directly and the detail is built without an intent; the
        // first shop returned for Nymburk must leave the map button disabled.
        App.getInstance().selectedShop = App.getInstance().getClient().getShopsByTown("Nymburk").get(0);
        ShopDetailActivity noCoords = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        assertFalse(noCoords.findViewById(R.id.show_on_map).isEnabled());

        App.getInstance().selectedShop = null;
        // With no selected shop the detail adds no rows at all.
        ShopDetailActivity none = Robolectric.buildActivity(ShopDetailActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.wrapper)).getChildCount());
    }

    /** Waits (bounded) until the screen's loading is over and returns its list. */
    static ListView listed(Activity a) throws InterruptedException {
        // Up to 200 rounds of idling plus a 50 ms sleep, about 10 s in total; the assertion after
        // the loop fails the test if the progress bar is still visible.
        for (int i = 0; i < 200 && a.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        return a.findViewById(R.id.listView);
    }

    static String row(ListView list, int position) {
        // The row view is built fresh from the adapter with a null convertView, so it does not
        // depend on which rows are on screen.
        return text(list.getAdapter().getView(position, null, list));
    }

    /** The texts of the visible text views under the view, '|' between those of one row, '\n' between rows. */
    static String text(View v) {
        // Recursion ends at TextViews; any visible view that is neither a TextView nor a ViewGroup
        // would make the cast below throw.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
                // A separator is only added once something is in the builder, so child texts ""
                // then "a" give "a", while "a", "", "" give "a||".
                sb.append(sb.length() > 0 ? (v.getId() == R.id.wrapper ? "\n" : "|") : "").append(text(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static void assertDialog(String message) {
        // Idling first lets a dialog posted to the main looper appear before the latest one is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
