/*
 * Walks the app screen by screen without asserting anything. Each screen is built through its full
 * lifecycle and given time for background work and main-looper callbacks. It is then dumped as an
 * indented tree of visible texts and replaced by the activity it started, for at most four
 * screens.
 */
package cz.nordevio.tetadrugstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Starts the app in Robolectric with the stand-in server: launches the activity named by
 * -Dactivity (default activity.SplashActivity), follows the screens it opens and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // The server is started before the first activity is built, since setup runs that
        // activity's lifecycle right away.
        System.out.println("stand-in server: " + StubServer.start());
        Intent intent = new Intent().setClassName("cz.nordevio.tetadrugstore",
                "cz.nordevio.tetadrugstore." + System.getProperty("activity", "activity.SplashActivity"));
        // Stops after four screens, or as soon as a screen starts nothing.
        for (int screen = 0; screen < 4 && intent != null; screen++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, such as a web link, names no class to build, so it is printed
            // and the walk ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> " + intent);
                intent = null;
            }
        }
    }

    /**
     * Thirty rounds of running queued main-looper tasks, each followed by a 50 ms sleep, give
     * background threads about 1.5 s to deliver results before the screen is printed.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so GONE and
        // INVISIBLE parts never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses; with no hint this prints (null).
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            // Check boxes, switches and other CompoundButtons get an [x] or [ ] prefix.
            String check = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            // Each newline inside the text is followed by the current indent plus two spaces, so
            // wrapped lines stay under their view.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + check + shown.replace("\n", "\n" + indent + "  "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
