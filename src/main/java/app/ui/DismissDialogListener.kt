/*
 * A dialog button handler that only closes the dialog, whichever button is pressed.
 */
package app.ui

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
