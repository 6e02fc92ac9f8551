/*
 * Checks that the shopping list screen starts with the text stored in App config, keeps an edit
 * across being destroyed and rebuilt, and sends the list as ACTION_SEND text with the
 * shopping_list_detailed subject.
 */
package cz.nordevio.tetadrugstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import cz.nordevio.tetadrugstore.base.App;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {

    @Test
    public void showsKeepsAndSendsTheList() {
        App.getConfig().setShoppingListContent("mýdlo");
        ActivityController<ShoppingListActivity> first = Robolectric.buildActivity(ShoppingListActivity.class).setup();
        EditText list = first.get().findViewById(R.id.shopping_list);
        assertEquals("mýdlo", list.getText().toString());

        list.setText("mýdlo\nzubní pasta");
        // The edit is only typed into the field; the next instance shows it only if the screen
        // saves it somewhere during pause, stop or destroy.
        first.pause().stop().destroy();

        ShoppingListActivity again = Robolectric.buildActivity(ShoppingListActivity.class).setup().get();
        assertEquals("mýdlo\nzubní pasta", ((EditText) again.findViewById(R.id.shopping_list)).getText().toString());

        // A RoboMenuItem with the send id is passed straight to onOptionsItemSelected, so no menu
        // needs to be inflated.
        again.onOptionsItemSelected(new RoboMenuItem(R.id.action_send));
        Intent sent = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("mýdlo\nzubní pasta", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(again.getString(R.string.shopping_list_detailed), sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
