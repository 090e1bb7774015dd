package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner laid over a screen's decor view while a request runs; held app-wide until hidden.
 */
@SuppressLint("StaticFieldLeak")
object LoadingIndicator {
    var overlay: View? = null

    fun show(parent: ViewGroup) {
        // A second show replaces the reference, so hide then removes only the newest spinner.
        overlay = ProgressBar(parent.context)
        parent.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * This removes from the activity's decor view, so show must have been given that same view.
     */
    fun hide(activity: Activity) {
        (activity.window.decorView as ViewGroup).removeView(overlay)
        overlay = null
    }
}
