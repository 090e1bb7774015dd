/*
 * Shared base for the app's activities. attachBaseContext first wraps the context in the saved
 * language's locale, and onCreate then locks portrait, makes sure the web service client exists,
 * lightens the status bar and turns off autofill. Subclasses call its helpers for a progress
 * dialog, toasts, coloured snackbars and logout. One progressDialog field is shared:
 * showProgressDialog replaces whatever is showing and dismissProgressDialog closes it. onDestroy
 * hides the keyboard, runs AppDataCleaner and dismisses and clears the dialog held in
 * DialogHolder.
 */
package com.app.khabargujarat

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.khabargujarat.R
import java.util.Locale
import app.common.AppDataCleaner
import app.common.AppSessionManager
import app.common.DialogHolder
import app.common.LanguageList
import app.common.PrefsHelper
import app.common.ResultStatus
import app.network.response.WebServiceClient

open class BaseActivity : PermissionActivity() {
    /**
     * Holds at most one dialog at a time and stays null until the first showProgressDialog call.
     */
    var progressDialog: ProgressDialog? = null

    val timeoutMillis: Long = 20000
    /**
     * Half of timeoutMillis, so 10000 ms, computed once per instance.
     */
    private val warningTimeoutMillis: Long = timeoutMillis / 2

    fun applyEnterExitAnimation() {
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Closes any progress dialog and clears the session through AppSessionManager. It then
     * finishes the given activity and starts MainActivity with CLEAR_TASK together with NEW_TASK,
     * so the old back stack is dropped and MainActivity starts a fresh task. showMessage only
     * decides whether the toast appears.
     */
    fun logoutAndRedirect(activity: Activity, showMessage: Boolean) {
        dismissProgressDialog()
        if (showMessage) {
            showToast("Session expired. Please Login again!")
        }

        // Clear session and fields
        AppSessionManager.logout(activity)

        // Finish current activity and go to MainActivity
        activity.finish()
        startActivity(Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * The old dialog is dismissed before the field is overwritten, so it is never left on screen
     * without a reference. cancelable decides whether the user can dismiss the new one.
     */
    fun showProgressDialog(msg: String, cancelable: Boolean) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }

        progressDialog = ProgressDialog(this).apply {
            setTitle("")
            setMessage(msg)
            setCancelable(cancelable)
        }
        progressDialog!!.show()
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The status picks the background colour, and the text is black in all three. Errors use
     * LENGTH_LONG while success and warning use LENGTH_SHORT. Any other ResultStatus value shows
     * nothing.
     */
    fun showSnackbar(view: View, msg: String, type: ResultStatus) {
        when (type) {
            ResultStatus.SUCCESS -> {
                val snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.success))
                val snackBarTextView =
                    snackBar.view.findViewById<TextView>(R.id.snackbar_text)
                snackBarTextView.setTextColor(ContextCompat.getColor(this, R.color.black))
                snackBar.show()
            }

            ResultStatus.WARNING -> {
                val snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.warning))
                val snackBarTextView =
                    snackBar.view.findViewById<TextView>(R.id.snackbar_text)
                snackBarTextView.setTextColor(ContextCompat.getColor(this, R.color.black))
                snackBar.show()
            }

            ResultStatus.ERROR -> {
                val snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
                snackBar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.error))
                val snackBarTextView =
                    snackBar.view.findViewById<TextView>(R.id.snackbar_text)
                snackBarTextView.setTextColor(ContextCompat.getColor(this, R.color.black))
                snackBar.show()
            }

            else -> {}
        }
    }

    /**
     * Only on API 23 and above: the light-status-bar flag is ORed into the existing flags so other
     * system UI flags stay set. On older versions nothing changes.
     */
    fun makeStatusBarLight() {
        // Update status bar to white with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColor(R.color.white)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lock to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The client is initialized only when getService returns null, so later activities reuse
        // the existing one.
        if (WebServiceClient.getService() == null) WebServiceClient.initialize(this)
        makeStatusBarLight()
        Log.e("BaseActivity", "onCreate: ")
        //Disable autofill for the whole window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NO_EXCLUDE_DESCENDANTS removes the decor view and every child from autofill. It only
            // runs on API 26 and above.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the check on every resume, so the client is created again if getService reports
        // null at that point.
        if (WebServiceClient.getService() == null) WebServiceClient.initialize(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        val view = window.decorView

        // The decor view's window token is used to hide any open soft keyboard before the window
        // goes away.
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        AppDataCleaner.clean()
        // The dialog is dismissed if showing and then set to null, so the shared holder keeps no
        // reference to this finished activity's dialog.
        if (DialogHolder.dialog != null) {
            if (DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
            }
            DialogHolder.dialog = null
        }
    }

    /**
     * Runs before onCreate. The saved code is read with the first entry of
     * LanguageList.languagesNative as the default and written back, so the key exists after the
     * first launch. Then the JVM default locale is set and a configuration context is built with
     * it, so resources resolve in that language. For example, with nothing saved,
     * languagesNative[0]'s code is both stored and applied.
     */
    override fun attachBaseContext(newBase: Context) {
        // Apply the saved app language to the base context
        val defaultLanguageCode = LanguageList.languagesNative[0].languageCode
        val languageCode = PrefsHelper.getString(newBase, "APK_LANGUAGE_CODE", defaultLanguageCode)
        PrefsHelper.putString(newBase, "APK_LANGUAGE_CODE", languageCode)

        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = newBase.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }
}
