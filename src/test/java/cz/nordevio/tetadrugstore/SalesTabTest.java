/*
 * Tests the sales tab of HomeActivity: paging through actions, the filter screen, and how a
 * confirmed filter narrows the list. openSales switches to the tab and waits for the first page.
 * The filter activity is started for a result, and the test passes that result back into
 * HomeActivity with receiveResult. The toolbar badge counts the active filter criteria.
 */
package cz.nordevio.tetadrugstore;

import static cz.nordevio.tetadrugstore.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import adapters.ActionAdapter;
import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.activity.OfferFilterActivity;
import cz.nordevio.tetadrugstore.model.v2.action.Action;
import cz.nordevio.tetadrugstore.model.v2.action.ActionFilter;
import models.FilterConfig;

@RunWith(RobolectricTestRunner.class)
public class SalesTabTest {


    private static HomeActivity openSales() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectNavItem(R.id.menu_sales);
        // The tab is ready once the leaflet button exists and the adapter holds the first page of
        // 12 actions.
        waitFor(() -> home.findViewById(R.id.show_leaflets) != null && list(home).getAdapter().getItemCount() == 12);
        return home;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static ActionAdapter actions(Activity a) {
        return (ActionAdapter) list(a).getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no laid-out view holder, so callers idle
        // or scroll first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.checkbox)).isChecked();
    }

    /** Taps the toolbar's filter item and returns what it started. */
    private static ShadowActivity.IntentForResult tapFilter(HomeActivity home) {
        // The filter item uses an action view, so the click goes to that view rather than through
        // the menu.
        View filter = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView();
        filter.performClick();
        // The intent and request code are kept so the filter's result can later be delivered with
        // receiveResult.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static String badge(HomeActivity home) {
        TextView count = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView().findViewById(R.id.count);
        // A hidden count reads as an empty string, which means no filter is active.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void listsActionsByPagesAndOpensThem() throws Exception {
        HomeActivity home = openSales();
        RecyclerView list = list(home);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Scrolling to the last of the 12 rows loads the next page; a total of 20 means 8 more
        // actions arrived.
        list.scrollToPosition(11);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling back and idling lays out position 0 again so its view holder can be clicked.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, detail.getAction());
        assertTrue(detail.getDataString().endsWith("/akce/klubova-sleva-na-sampony"));

        // The leaflets button opens the leaflet web page.
        home.findViewById(R.id.show_leaflets).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("/akce/letak"));
    }

    @Test
    public void filterScreenEditsResetsAndConfirms() throws Exception {
        HomeActivity home = openSales();
        // No filter is active at first, so the badge is hidden.
        assertEquals("", badge(home));
        ShadowActivity.IntentForResult started = tapFilter(home);
        assertEquals(OfferFilterActivity.class.getName(), started.intent.getComponent().getClassName());

        OfferFilterActivity filter = Robolectric.buildActivity(OfferFilterActivity.class, started.intent).setup().get();
        RecyclerView first = filter.findViewById(R.id.offer_types);
        // The offer types list has five entries, and tapping the first one checks it.
        waitFor(() -> first.getAdapter().getItemCount() == 5);
        row(first, 0).performClick();
        assertTrue(checked(first, 0));

        RecyclerView others = filter.findViewById(R.id.others);
        // The first row of others opens a five-entry brand checklist inside the same activity, and
        // the fifth brand is picked.
        row(others, 0).performClick();
        waitFor(() -> filter.findViewById(R.id.checklist) != null && ((RecyclerView) filter.findViewById(R.id.checklist)).getAdapter().getItemCount() == 5);
        row(filter.findViewById(R.id.checklist), 4).performClick();
        // Back returns to the main filter view, rebuilt with two rows in others and the offer type
        // still checked.
        filter.onBackPressed();
        waitFor(() -> filter.findViewById(R.id.others) != null && ((RecyclerView) filter.findViewById(R.id.others)).getChildCount() == 2);
        RecyclerView rows = filter.findViewById(R.id.others);
        RecyclerView types = filter.findViewById(R.id.offer_types);
        waitFor(() -> types.getChildCount() == 5 && checked(types, 0));
        // The brands row names the chosen brand in parentheses after its label.
        assertEquals("Značky (Teta)", ((TextView) row(rows, 0)).getText().toString());

        // The second row opens a date picker; the confirmed day is appended to the row label as
        // day, month and year.
        row(rows, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2099, Calendar.DECEMBER, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Platné k datu 10. 12. 2099", ((TextView) row(rows, 1)).getText().toString());

        // Tapping the parent row of the club label toggles the club check box.
        CheckBox club = filter.findViewById(R.id.cb_club_offers);
        ((View) filter.findViewById(R.id.tvClubOffers).getParent()).performClick();
        assertTrue(club.isChecked());

        ((Toolbar) filter.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_reset, 0);
        // The reset action clears the club box, the offer type, the brand and the date.
        waitFor(() -> !club.isChecked() && !checked(types, 0));
        assertEquals("Značky", ((TextView) row(rows, 0)).getText().toString());
        assertEquals("Platné k datu", ((TextView) row(rows, 1)).getText().toString());

        // With only the club box checked, confirming finishes the filter screen with a result.
        club.performClick();
        filter.findViewById(R.id.confirm_button).performClick();
        assertTrue(filter.isFinishing());
        // The result is handed to HomeActivity directly, using the request saved by tapFilter.
        shadowOf(home).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> actions(home).getItemCount() == 4);
        // One active criterion, the club flag, gives a badge of 1 and leaves four actions, all of
        // them club ones.
        assertEquals("1", badge(home));
        for (Action action : actions(home).getItems()) {
            assertTrue(action.isClub());
        }
    }

    @Test
    public void confirmedFilterNarrowsTheList() throws Exception {
        HomeActivity home = openSales();
        ShadowActivity.IntentForResult started = tapFilter(home);
        // The FilterConfig is built directly, skipping the filter screen, and returned with
        // RESULT_OK under the config extra.
        FilterConfig config = new FilterConfig();
        config.getOfferTypes().add(new ActionFilter.ActionFilterItem("LETAK", "Leták"));
        config.getBrands().add(new ActionFilter.ActionFilterItem("TETA", "Teta"));
        Calendar day = Calendar.getInstance();
        day.set(2099, Calendar.DECEMBER, 10);
        config.setValidDate(day.getTime());
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("config", config));

        // One offer type, one brand and a date give a badge of 3 and narrow the list to two
        // leaflets in this order.
        waitFor(() -> actions(home).getItemCount() == 2);
        assertEquals("Vánoční leták", actions(home).getItems().get(0).getName());
        assertEquals("Leták zdraví", actions(home).getItems().get(1).getName());
        assertEquals("3", badge(home));
    }
}
