/*
 * Tests the MainActivity side menu in both login states, along with the static helpers BackTest
 * and LanguageTest use to drive it. openDrawer taps the toolbar's navigation button, clickMenu
 * finds a row by its label and taps it, and settle pumps the looper and computeScroll so the
 * animated drawer reaches its final state. The logged-out test runs each item and checks the
 * fragment, toolbar title or captured intent. The logged-in test pre-writes preferences, then
 * checks the referral screen and both logout dialog buttons, including which preferences logout
 * clears.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.DialogHolder;
import app.home.HomeFragment;
import app.home.LanguageFragment;
import app.home.ReferralFragment;

/** J15: the side menu follows the login state, runs each item and closes the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    /** Runs a second of frames; the drawer slides in computeScroll, which Robolectric's windows never draw. */
    static void settle(MainActivity activity) {
        // Fifty steps of 20 ms cover one second. computeScroll advances the drawer's slide by one
        // frame at each step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.findViewById(R.id.drawerLayout).computeScroll();
        }
    }

    static boolean drawerOpen(MainActivity activity) {
        // Only the START drawer is checked, the side the menu opens from.
        return ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
    }

    /** Opens the drawer through the toolbar's navigation button. */
    static void openDrawer(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbarMain);
        // Clicks every ImageButton child of the toolbar; the navigation button is one of them, and
        // clicking it opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle(activity);
        assertTrue(drawerOpen(activity));
    }

    static List<View> menuRows(MainActivity activity) {
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        // Measures and lays out the menu by hand at 600 by 3000 so every row gets a view holder.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 600, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) rows.add(menu.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    static List<String> menuNames(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (View row : menuRows(activity)) names.add(((TextView) row.findViewById(R.id.txtMenuName)).getText().toString());
        return names;
    }

    /**
     * Resolves the ids in the activity's current locale, so expected names follow the language in
     * use.
     */
    static List<String> strings(Context context, int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) names.add(context.getString(id));
        return names;
    }

    /** Opens the drawer, taps the row of that name and checks that the drawer closed. */
    static void clickMenu(MainActivity activity, int name) {
        openDrawer(activity);
        // If the name is missing, indexOf gives -1 and get(-1) throws, which fails the test at
        // this step.
        int position = menuNames(activity).indexOf(activity.getString(name));
        menuRows(activity).get(position).performClick();
        settle(activity);
        assertFalse(drawerOpen(activity));
    }

    static Object fragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText().toString();
    }

    @Test
    public void loggedOutItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(strings(activity, R.string.MenuLogin, R.string.MenuHome, R.string.MenuContactUs,
                R.string.MenuchangeLanguage, R.string.MenuShareApplication), menuNames(activity));

        clickMenu(activity, R.string.MenuchangeLanguage);
        assertTrue(fragment(activity) instanceof LanguageFragment);
        assertEquals(activity.getString(R.string.MenuchangeLanguage), title(activity));
        clickMenu(activity, R.string.MenuHome);
        assertTrue(fragment(activity) instanceof HomeFragment);
        // The home screen shows the logo instead of a title, so the title text is empty.
        assertEquals("", title(activity));

        clickMenu(activity, R.string.MenuLogin);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickMenu(activity, R.string.MenuContactUs);
        // Contact and share both start a chooser, and the real intent is read from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.sendEmailaddress), mail.getDataString());
        clickMenu(activity, R.string.MenuShareApplication);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_app_link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggedInMenuAndLogoutDialog() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
        // Preferences are committed before the activity is built so the menu reads the logged-in
        // state. English is stored so the expected menu names can be given as literals.
        prefs.edit().putBoolean("IS_LOGGED_IN", true).putString("USER_SESSION", "{\"kg_user_id\":\"1001\",\"kg_referral_code\":\"RF4821\"}")
                .putString("PUSH_TOKEN", "push-token-1").putString("APK_LANGUAGE_CODE", "en").putString("APK_LANGUAGE_NAME", "English").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(Arrays.asList("My Profile", "Home", "Referral Program", "Contact Us", "Change Language",
                "Share Application", "Logout"), menuNames(activity));

        clickMenu(activity, R.string.MenuREferalProgram);
        assertTrue(fragment(activity) instanceof ReferralFragment);
        // The referral code shown comes from kg_referral_code in the stored session JSON.
        assertEquals("RF4821", ((TextView) activity.findViewById(R.id.tvReferralCode)).getText().toString());
        assertEquals(activity.getString(R.string.invire_giftts), title(activity));

        clickMenu(activity, R.string.MenuLogout);
        // The logout dialog is held by the shared DialogHolder, so the test reaches its buttons
        // without a view reference.
        AlertDialog dialog = DialogHolder.INSTANCE.getDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog; login state and the activity stay as they
        // were.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("IS_LOGGED_IN", false));
        assertFalse(activity.isFinishing());

        clickMenu(activity, R.string.MenuLogout);
        DialogHolder.INSTANCE.getDialog().findViewById(R.id.btnPositive).performClick();
        // The positive button clears the login flag and the session but keeps the push token and
        // the language choice. It then finishes the activity and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK.
        assertFalse(prefs.getBoolean("IS_LOGGED_IN", true));
        assertNull(prefs.getString("USER_SESSION", null));
        assertEquals("push-token-1", prefs.getString("PUSH_TOKEN", null));
        assertEquals("en", prefs.getString("APK_LANGUAGE_CODE", null));
        assertEquals("English", prefs.getString("APK_LANGUAGE_NAME", null));
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Destroying the activity empties DialogHolder, so no dialog outlives the activity.
        controller.pause().stop().destroy();
        assertNull(DialogHolder.INSTANCE.getDialog());
    }
}
