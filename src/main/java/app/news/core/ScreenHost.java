package app.news.core;

import android.app.Activity;

/**
 * The screen that a click listener acts on.
 */
public final class ScreenHost {
    /**
     * BackClickListener triggers navigation on this activity.
     */
    public final Activity activity;

    public ScreenHost(Activity activity) {
        this.activity = activity;
    }
}
