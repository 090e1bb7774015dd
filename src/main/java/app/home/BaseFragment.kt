/*
 * A base fragment that gives subclasses shared UI helpers: one progress dialog at a time,
 * status-colored snackbars, short toasts, keyboard hiding and a forced logout. The only state it
 * keeps is progressDialog. showProgress replaces that dialog, and hideProgress and forceLogout
 * dismiss it. forceLogout hides the progress, optionally shows a toast, clears the session through
 * AppSessionManager, finishes the host activity and starts LoginActivity in a new, cleared task.
 * Most helpers dereference context or activity with !!, so they must run only while the fragment
 * is attached.
 */
package app.home

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.AppSessionManager
import app.common.ResultStatus
import com.app.khabargujarat.LoginActivity
import com.khabargujarat.R
import com.google.android.material.snackbar.Snackbar

open class BaseFragment : Fragment() {

    /**
     * The most recently created dialog. It is null until the first showProgress call, and
     * hideProgress dismisses it without clearing the reference.
     */
    var progressDialog: ProgressDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideProgress() {
        // Dismissal happens only while the dialog is showing, so calling this with no dialog, or
        // twice in a row, does nothing.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
    }

    /**
     * Each status sets the background color and duration. SUCCESS and WARNING use LENGTH_SHORT,
     * ERROR uses LENGTH_LONG, and the text is black in every case.
     */
    fun showSnackbar(view: View, msg: String, type: ResultStatus) {
        when (type) {
            ResultStatus.SUCCESS -> {
                val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                val sbView = snackbar.view
                sbView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.success))
                // snackbar_text is the Material library's id for the message TextView inside the
                // snackbar layout.
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                snackbar.show()
            }
            ResultStatus.ERROR -> {
                val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                sbView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.error))
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                snackbar.show()
            }
            ResultStatus.WARNING -> {
                val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                val sbView = snackbar.view
                sbView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.warning))
                val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                snackbar.show()
            }
        }
    }

    /**
     * No result is stored, and each call searches the current root view again. It returns null
     * before onCreateView or after the view is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 requests no extra hide conditions. The view only supplies the window
        // token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showToast(msg: String) {
        Toast.makeText(context!!, msg, Toast.LENGTH_SHORT).show()
    }

    fun forceLogout(showMessage: Boolean) {
        // The dialog is bound to the activity, so it is dismissed before that activity finishes.
        hideProgress()
        if (showMessage) {
            showToast("Session expired. Please Login again!")
        }
        AppSessionManager.logout(activity!!)
        activity!!.finish()
        // CLEAR_TASK together with NEW_TASK empties the existing task, so LoginActivity becomes
        // its only activity and Back cannot return here.
        startActivity(Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun showProgress(message: String, cancelable: Boolean) {
        if (progressDialog != null) {
            // Any dialog already showing is dismissed first, so at most one dialog from this
            // fragment is on screen.
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
        }
        progressDialog = ProgressDialog(activity!!)
        progressDialog!!.setTitle("")
        progressDialog!!.setMessage(message)
        // When cancelable is true, the Back key can dismiss the dialog. When false, only
        // hideProgress or another showProgress call closes it.
        if (cancelable) {
            progressDialog!!.setCancelable(true)
        } else {
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.show()
    }
}
