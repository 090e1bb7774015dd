package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner laid over a screen while a request runs; one at a time, app-wide.
 */
@SuppressLint("StaticFieldLeak")
object LoadingIndicator {
    var overlay: View? = null

    fun show(parent: ViewGroup) {
        hide(null)
        overlay = ProgressBar(parent.context)
        parent.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun hide(activity: Activity?) {
        (overlay?.parent as? ViewGroup)?.removeView(overlay)
        overlay = null
    }
}
