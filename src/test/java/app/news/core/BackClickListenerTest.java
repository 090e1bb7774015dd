/*
 * The host activity records each call to onNavigateUp and onBackPressed by appending to a string.
 * One button gets two listeners in turn, so the string shows the full order of calls. After the
 * second click, "up back " proves that type 1 ran Back only and did not navigate up as well.
 */
package app.news.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: type 0 navigates up, type 1 runs the activity's Back. */
@RunWith(RobolectricTestRunner.class)
public class BackClickListenerTest {

    public static class HostActivity extends Activity {
        String calls = "";

        @Override
        public boolean onNavigateUp() {
            calls += "up ";
            // Returning true reports that navigation was handled, so the framework takes no
            // further step after the recorded call.
            return true;
        }

        @Override
        public void onBackPressed() {
            calls += "back ";
        }
    }

    @Test
    public void typeZeroNavigatesUpAndTypeOneRunsBack() {
        // setup() takes the activity through create, start and resume, so clicks act on a live
        // screen.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        View button = new View(activity);
        button.setOnClickListener(new BackClickListener(0, new ScreenHost(activity)));
        button.performClick();
        assertEquals("up ", activity.calls);
        button.setOnClickListener(new BackClickListener(1, new ScreenHost(activity)));
        button.performClick();
        assertEquals("up back ", activity.calls);
    }
}
