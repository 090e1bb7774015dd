/*
 * Checks back-press handling on the main and article screens. The first test walks the order that
 * MainActivity applies: an open drawer closes first and leaves the current fragment, then a
 * non-home fragment returns to HomeFragment with the logo shown. On home, the first press only
 * shows a toast and a second press soon after finishes the activity. It reuses SideMenuTest
 * helpers to tap menu rows and to advance the drawer animation. The second test opens an article
 * by id and expects back to finish it and start MainActivity.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.home.HomeFragment;
import app.home.LanguageFragment;

/** J16: Back closes the drawer first, goes home from other screens and exits on a second press. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backClosesDrawerThenGoesHomeThenExitsOnSecondPress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SideMenuTest.clickMenu(activity, R.string.MenuchangeLanguage);
        SideMenuTest.openDrawer(activity);
        activity.onBackPressed();
        // The drawer closes by animation, so frames must be advanced before drawerOpen reports
        // false.
        SideMenuTest.settle(activity);
        assertFalse(SideMenuTest.drawerOpen(activity));
        assertTrue(SideMenuTest.fragment(activity) instanceof LanguageFragment);

        activity.onBackPressed();
        SideMenuTest.settle(activity);
        assertTrue(SideMenuTest.fragment(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgAppNameLogo).getVisibility());
        // Returning home from another screen must not count as the first exit press, so no toast
        // has been shown yet.
        assertEquals(0, ShadowToast.shownToastCount());

        activity.onBackPressed();
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Idling 2100 ms lets the double-press window lapse. The next press therefore shows a
        // second toast instead of exiting, and only the press right after it finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleOpenedByIdGoesBackToMain() throws Exception {
        TestSupport.awaitServer();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("KEY_NEWS_ID", "128");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TestSupport.waitFor("article 128", () -> article.findViewById(R.id.scvNewsDetail).getVisibility() == View.VISIBLE);
        // The article was opened directly by id with no MainActivity beneath it, so back both
        // finishes it and starts MainActivity.
        article.onBackPressed();
        assertTrue(article.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }
}
