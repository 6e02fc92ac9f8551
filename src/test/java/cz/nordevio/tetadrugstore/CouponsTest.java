/*
 * Checks the coupons tab of the home screen and the coupon detail activity it opens. The first
 * test switches HomeActivity to the coupons tab and waits for the list to fill. It then verifies
 * the first row and the Serializable coupon handed to the detail. The second test builds detail
 * activities directly from JSON coupons and checks the texts, the QR image, full window brightness
 * and the fade used on close.
 */
package cz.nordevio.tetadrugstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cz.nordevio.tetadrugstore.activity.CouponDetailActivity;
import cz.nordevio.tetadrugstore.activity.HomeActivity;
import cz.nordevio.tetadrugstore.fragment.CouponsFragment;
import cz.nordevio.tetadrugstore.model.v2.coupon.Coupon;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void couponsTabListsTodaysCouponsAndOpensTheDetail() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectNavItem(R.id.menu_coupons);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(tab instanceof CouponsFragment);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Polls up to 100 times at 50 ms, about 5 s, and runs the main looper each time so rows
        // posted by the load can be laid out.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the expired and the future coupon are left out, the soonest ending comes first
        assertEquals(2, list.getAdapter().getItemCount());
        // getChildAt(0) is the top laid-out row, which is adapter position 0 only because the list
        // has not been scrolled.
        View row = list.getChildAt(0);
        assertEquals("Zubní pasta 1+1 zdarma", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("Platí do 31. 3. 2099", ((TextView) row.findViewById(R.id.validity)).getText().toString());
        // The row image is not there together with the texts, so the test waits for a drawable
        // instead of asserting it at once.
        Waits.waitFor(() -> ((ImageView) row.findViewById(R.id.image)).getDrawable() != null);

        row.performClick();
        // The row starts the detail through the home activity, so the intent is queued on that
        // activity's shadow.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), started.getComponent().getClassName());
        // The coupon travels in the extra named coupon, the same key start() uses to build a
        // detail screen.
        assertEquals("8590000001026", ((Coupon) started.getSerializableExtra("coupon")).getEan());
    }

    @Test
    public void detailShowsTheCouponWithItsQrCodeAndClosesWithTheFade() {
        CouponDetailActivity detail = start("{\"name\":\"Sleva 20 %\",\"ean\":\"8590000001019\",\"image\":\"vlasy.png\","
                + "\"conditions\":\"Jen jeden nákup.\",\"showTo\":\"2099-06-30\"}");
        // The detail raises the window brightness to its maximum value, 1f.
        assertEquals(1f, detail.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals("Sleva 20 %", text(detail, R.id.tvName));
        // showTo is rendered as day, month and year separated by a dot and a space, without
        // leading zeros.
        assertEquals("30. 6. 2099", text(detail, R.id.tvValidity));
        assertEquals("Jen jeden nákup.", text(detail, R.id.tvCondition));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.conditionHint).getVisibility());
        assertEquals("8590000001019", text(detail, R.id.tvQrCode));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) detail.findViewById(R.id.imageQr)).getDrawable();
        // The QR code for the EAN is drawn into an 800 by 800 bitmap.
        assertEquals(800, qr.getBitmap().getWidth());
        assertEquals(800, qr.getBitmap().getHeight());
        Waits.waitFor(() -> ((ImageView) detail.findViewById(R.id.image)).getDrawable() != null);

        // Closing finishes the activity and sets the quick fade animations as its pending
        // transition.
        detail.findViewById(R.id.closeButton).performClick();
        assertTrue(detail.isFinishing());
        ShadowActivity shadow = shadowOf(detail);
        assertEquals(R.anim.fade_in_quick, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out_quick, shadow.getPendingTransitionExitAnimationResourceId());

        // without conditions both the text and its hint are hidden
        CouponDetailActivity plain = start("{\"name\":\"Pasta\",\"ean\":\"8590000001026\",\"conditions\":\"\"}");
        assertEquals(View.GONE, plain.findViewById(R.id.tvCondition).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.conditionHint).getVisibility());
    }

    private static CouponDetailActivity start(String json) {
        // The dates in these JSON strings use yyyy-MM-dd, so Gson is built with that format to
        // fill showTo.
        Coupon coupon = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(json, Coupon.class);
        // The coupon goes as an extra under key coupon on an explicit intent, the same way the tab
        // passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class).putExtra("coupon", coupon);
        return Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
    }

    private static String text(CouponDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
