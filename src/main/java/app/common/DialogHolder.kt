/*
 * Holds one shared AlertDialog reference for use across screens.
 */
package app.common

import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog

@SuppressLint("StaticFieldLeak")
object DialogHolder {
    var dialog: AlertDialog? = null
}
