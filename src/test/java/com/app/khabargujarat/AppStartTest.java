/*
 * Checks in one Robolectric test that application startup configures the ads and push SDKs and
 * that launching the app opens the main screen. The test first inspects the application: the ads
 * request configuration must list the test device id from resources. The push SDK's init builder
 * must hold a NotificationOpenHandler, and the application itself must be its receive and in-app
 * click handler; these private fields are read through builderField. It then resolves the launcher
 * intent, builds MainActivity from it and asserts the toolbar, logo, five-row side menu and home
 * fragment.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.khabargujarat.R;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.home.HomeFragment;
import app.ui.NotificationOpenHandler;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Reads a private field by name through reflection. getDeclaredField sees only fields declared
     * on the builder's own class, so a renamed or inherited field fails the test with
     * NoSuchFieldException.
     */
    private static Object builderField(Object builder, String name) throws Exception {
        Field field = builder.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(builder);
    }

    @Test
    public void launcherIntentShowsToolbarSideMenuAndHomeFeed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().contains(app.getString(R.string.testDeviceId)));
        Object pushBuilder = OneSignal.getCurrentOrNewInitBuilder();
        assertTrue(builderField(pushBuilder, "mNotificationOpenedHandler") instanceof NotificationOpenHandler);
        // assertSame checks identity, not just type, so the application object itself must be
        // registered as both handlers.
        assertSame(app, builderField(pushBuilder, "mNotificationReceivedHandler"));
        assertSame(app, builderField(pushBuilder, "mInAppMessageClickHandler"));

        // The intent comes from the package manager, so this checks the manifest's launcher entry
        // instead of naming MainActivity directly.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbarMain);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgAppNameLogo).getVisibility());
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        // Five rows is the logged-out menu; SideMenuTest compares the same five names in order.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }
}
