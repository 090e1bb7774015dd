package app.common

import android.annotation.SuppressLint
import f.b.k.k

/**
 * Holds one dialog app-wide; it stays referenced until set back to null.
 */
@SuppressLint("StaticFieldLeak")
object DialogHolder {
    var dialog: k? = null
}
