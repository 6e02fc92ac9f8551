/*
 * Checks that the splash screen imports the shop list into the local database when the stored
 * shops version is 0 and then opens HomeActivity, and that a second start, with the version now
 * stored, opens home without importing. The next helper waits until an activity start has been
 * queued before taking it.
 */
package cz.nordevio.tetadrugstore;

import static cz.nordevio.tetadrugstore.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.base.App;
import cz.nordevio.tetadrugstore.container.ContainerShopThumb;
import cz.nordevio.tetadrugstore.core.DBManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static Intent next(SplashScreenActivity splash) {
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void importsTheShopListOnceThenOpensHome() throws Exception {
        // Version 0 must trigger the import on this start.
        App.getConfig().setShopsVersionCode(0);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        // The init layout stays visible on a start that imports.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.init_layout).getVisibility());

        DBManager db = DBManager.from(splash);
        // Filtering TOWN by an empty string returns every imported row, five here.
        assertEquals(5, db.getAllThumbsBy("TOWN", "").length);
        // TOWN_CLEAR is queried with a name without diacritics and returns the row whose town
        // keeps them.
        ContainerShopThumb plzen = db.getAllThumbsBy("TOWN_CLEAR", "Plzen")[0];
        assertEquals("Plzeň", plzen.getTown());
        // Coordinates are stored as strings; they are parsed as floats and compared within 1e-5.
        assertEquals(49.747861, Float.parseFloat(plzen.getLatitude()), 1e-5);
        assertEquals(13.377722, Float.parseFloat(plzen.getLongitude()), 1e-5);
        ContainerShopThumb budejovice = db.getAllThumbsBy("TOWN_CLEAR", "Ceske Budejovice")[0];
        assertEquals(48.974972, Float.parseFloat(budejovice.getLatitude()), 1e-5);

        // the stored version now matches: a second start leaves the table alone
        db.dropShopThumbs();
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals(View.GONE, again.findViewById(R.id.init_layout).getVisibility());
        // After the table is dropped and nothing is imported, the query returns null rather than
        // an empty array.
        assertNull(db.getAllThumbsBy("TOWN", ""));
    }
}
