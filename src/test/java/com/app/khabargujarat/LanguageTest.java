/*
 * Checks that the language rows of LanguageFragment store the choice in the AppPreference
 * preferences and recreate MainActivity in that locale. The test starts in Gujarati, the default
 * when no language is stored, switches to English, taps English again and then switches back.
 * After each tap it idles the main looper so a posted recreate runs, then compares
 * controller.get() with the old instance to tell whether the activity was recreated.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J14: the language rows store the choice and recreate the activity in that locale. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Returns the language code of the first locale in the activity's resource configuration,
     * which changes only when the activity is recreated.
     */
    private static String locale(MainActivity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Exactly one of the two radio images is selected, and it matches the stored language.
     */
    private static void assertRadios(MainActivity activity, boolean gujarati) {
        assertEquals(gujarati, activity.findViewById(R.id.imgRadioGujarati).isSelected());
        assertEquals(!gujarati, activity.findViewById(R.id.imgRadioEnglish).isSelected());
    }

    @Test
    public void choosingALanguageStoresItAndRecreatesInThatLocale() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity gujarati = controller.get();
        assertEquals("gu", locale(gujarati));
        SideMenuTest.clickMenu(gujarati, R.string.MenuchangeLanguage);
        assertRadios(gujarati, true);

        gujarati.findViewById(R.id.rlEnglish).performClick();
        // Recreation is posted, so the looper must run before the new instance exists and
        // controller.get() returns it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", prefs.getString("APK_LANGUAGE_CODE", null));
        assertEquals("English", prefs.getString("APK_LANGUAGE_NAME", null));
        MainActivity english = controller.get();
        assertNotSame(gujarati, english);
        assertEquals("en", locale(english));
        // The menu string now resolves from English resources, which proves the recreated activity
        // uses the new locale.
        assertEquals("Change Language", english.getString(R.string.MenuchangeLanguage));

        SideMenuTest.clickMenu(english, R.string.MenuchangeLanguage);
        assertRadios(english, false);
        // Choosing the language already in use must not recreate the activity, so the controller
        // still holds the same instance and it is not finishing.
        english.findViewById(R.id.rlEnglish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(english, controller.get());
        assertFalse(english.isFinishing());

        english.findViewById(R.id.rlGujarati).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gu", prefs.getString("APK_LANGUAGE_CODE", null));
        // The stored name for Gujarati is compared as the exact literal, written here with Unicode
        // escapes.
        assertEquals("\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", prefs.getString("APK_LANGUAGE_NAME", null));
        assertNotSame(english, controller.get());
        assertEquals("gu", locale(controller.get()));
        // Switching back destroys the English instance and replaces it with a new one in the
        // Gujarati locale.
        assertTrue(english.isDestroyed());
    }
}
