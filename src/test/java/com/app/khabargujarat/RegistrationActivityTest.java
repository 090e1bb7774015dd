/*
 * Builds RegistrationActivity through the full lifecycle and checks its layout. The content view
 * must hold one root, a FrameLayout whose background is a ColorDrawable in the app's white color.
 * The casts fail the test with ClassCastException if the root or background type changes.
 */
package com.app.khabargujarat;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the registration screen opens with its layout. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void opensWithItsLayout() {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        FrameLayout root = (FrameLayout) content.getChildAt(0);
        assertEquals(activity.getColor(R.color.white), ((ColorDrawable) root.getBackground()).getColor());
    }
}
