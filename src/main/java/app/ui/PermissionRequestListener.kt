/*
 * A dialog button handler that requests its one stored permission for the permission activity. The
 * result comes back under the stored request code.
 */
package app.ui

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import com.app.khabargujarat.PermissionActivity

class PermissionRequestListener(private val activity: PermissionActivity, private val permission: String, private val requestCode: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
	}
}
