/*
 * Robolectric tests that build several app screens inside the JVM and check their views and the
 * intents they start. The contact test gives the dial and mail intents a resolving handler before
 * the activity is built, then checks the highlighted span and the intent queued by each click. The
 * offer detail test builds the activity twice from the same intent, first with no session user and
 * then with one, because the card fragment it hosts depends on the login state in the shared
 * AppSession. The registration test reads BasePresenter's view field by reflection, and the
 * leaflet test shows its fragment through HomeActivity.navigateTo.
 */
package cz.nordevio.tetadrugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import cz.nordevio.tetadrugstore.activity.ContactActivity;
import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.activity.OfferDetailActivity;
import cz.nordevio.tetadrugstore.activity.RegAddressActivity;
import cz.nordevio.tetadrugstore.activity.RegInfoActivity;
import cz.nordevio.tetadrugstore.activity.RegPersonalActivity;
import cz.nordevio.tetadrugstore.fragment.CardLoggedFragment;
import cz.nordevio.tetadrugstore.fragment.CardUnloggedFragment;
import cz.nordevio.tetadrugstore.fragment.LeafletViewerFragment;
import cz.nordevio.tetadrugstore.model.Leaflet;
import cz.nordevio.tetadrugstore.model.Offer;
import cz.nordevio.tetadrugstore.model.v2.user.User;

import presenter.BasePresenter;
import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void contactHighlightsHoursAndOpensDialerMailAndProfiles() {
        // Both intents get a package-manager match before the activity is built, so a lookup
        // through the package manager finds an app for them.
        resolvable(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+420-555-010203")));
        resolvable(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@shop.example")));
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();

        Spanned info = (Spanned) contact.info.getText();
        // Only the first foreground-color span is taken; the next two assertions require it to use
        // R.color.info_red and to cover exactly the opening-hours text.
        ForegroundColorSpan red = info.getSpans(0, info.length(), ForegroundColorSpan.class)[0];
        assertEquals(contact.getResources().getColor(R.color.info_red), red.getForegroundColor());
        assertEquals("8:00 do 16:30", info.subSequence(info.getSpanStart(red), info.getSpanEnd(red)).toString());

        contact.phone.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each click is
        // checked against its own intent and the clicks must stay in this order.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+420-555-010203", dial.getDataString());
        contact.email.performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address is read from the EXTRA_EMAIL array, not from the intent's data URI.
        assertEquals("info@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        contact.ivInstagram.performClick();
        assertEquals(contact.getString(R.string.contact_instagram_url), shadowOf(contact).getNextStartedActivity().getDataString());
        contact.ivTiktok.performClick();
        assertEquals(contact.getString(R.string.contact_tiktok_url), shadowOf(contact).getNextStartedActivity().getDataString());
        contact.ivFacebook.performClick();
        assertEquals(contact.getString(R.string.contact_facebook_url), shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void offerDetailPagesOffersAndHoldsTheCardByLoginState() {
        Offer offer = offer("1", "Super cena");
        // One main offer plus two sub-offers gives the pager three pages, as asserted below.
        offer.setSubOffers(Arrays.asList(offer("2", "Šampon"), offer("3", "Kondicionér")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailActivity.class).putExtra("offer", offer);
        // With no session user the screen is expected to host the unlogged card fragment.
        AppSession.getInstance().setUser(null);
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions, before any view
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = detail.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Super cena", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(card(detail) instanceof CardUnloggedFragment);

        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(detail.findViewById(R.id.bottomSheet));
        detail.findViewById(R.id.toggleButton).performClick();
        // Two seconds of simulated looper time let the sheet finish settling, so the check sees
        // its final state; the first click expands it and the second collapses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        detail.findViewById(R.id.toggleButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        detail.findViewById(R.id.closeButton).performClick();
        assertTrue(detail.isFinishing());

        AppSession.getInstance().setUser(new User());
        // AppSession is a singleton shared by all tests, so the user is cleared in finally even
        // when an assertion fails.
        try {
            OfferDetailActivity logged = Robolectric.buildActivity(OfferDetailActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(card(logged) instanceof CardLoggedFragment);
        } finally {
            AppSession.getInstance().setUser(null);
        }
    }

    @Test
    public void registrationStepsOpenTheirLayoutWithTheirPresenter() throws Exception {
        // The field is declared in BasePresenter, so it is looked up there and not on the
        // subclass; setAccessible lets it be read whatever its access level.
        Field view = BasePresenter.class.getDeclaredField("view");
        view.setAccessible(true);
        for (Class<? extends Activity> type : Arrays.asList(RegPersonalActivity.class, RegAddressActivity.class, RegInfoActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            Activity step = controller.get();
            assertNotNull(step.findViewById(R.id.toolbar));
            // getDeclaredField only finds fields declared in that exact class, so each
            // registration activity must declare its own presenter field.
            Field presenter = type.getDeclaredField("presenter");
            presenter.setAccessible(true);
            Object attached = presenter.get(step);
            // The presenter holds the activity as its view while it lives, and after pause, stop
            // and destroy the same field must read null.
            assertSame(step, view.get(attached));
            controller.pause().stop().destroy();
            assertNull(view.get(attached));
        }
    }

    @Test
    public void leafletViewerShowsOnePagePerImageOrThePlaceholder() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page URLs point at the loopback address, so the test checks the progress view each
        // page shows rather than any loaded image.
        ViewPager pages = showLeaflet(home, "{\"type\":\"TECHNICKY\",\"pages\":[\"http://127.0.0.1:1/1.jpg\",\"http://127.0.0.1:1/2.jpg\"]}");
        assertEquals(2, pages.getAdapter().getCount());
        assertNotNull(pages.getChildAt(0).findViewById(R.id.progress));
        assertEquals(home.getString(R.string.leaflet_technical), home.getSupportActionBar().getTitle().toString());

        // An empty pages list yields a single page that is itself a TextView holding the
        // leaflet_empty text.
        pages = showLeaflet(home, "{\"type\":\"ZDRAVI\",\"pages\":[]}");
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(home.getString(R.string.leaflet_empty), ((TextView) pages.getChildAt(0)).getText().toString());
        assertEquals(home.getString(R.string.leaflet_health), home.getSupportActionBar().getTitle().toString());
    }

    /**
     * Parses the JSON with Gson into a Leaflet, passes it to a new viewer under the "leaflet"
     * argument, and idles the looper so the fragment's view exists before its pager is returned.
     */
    private static ViewPager showLeaflet(HomeActivity home, String json) {
        Bundle args = new Bundle();
        args.putParcelable("leaflet", new Gson().fromJson(json, Leaflet.class));
        LeafletViewerFragment viewer = new LeafletViewerFragment();
        viewer.setArguments(args);
        home.navigateTo(viewer, true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return viewer.getView().findViewById(R.id.view_pager);
    }

    private static Fragment card(OfferDetailActivity detail) {
        // The card fragment is whatever fragment currently sits in the R.id.content container.
        return detail.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static Offer offer(String id, String title) {
        Offer offer = new Offer();
        offer.setId(id);
        offer.setTitle(title);
        return offer;
    }

    /**
     * Registers a made-up handler whose package name comes from the URI scheme; for example, a
     * tel: intent gets the package "app.for.tel".
     */
    private static void resolvable(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "app.for." + intent.getScheme();
        app.activityInfo.name = "Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }
}
