/*
 * Drives the login screen from ApiResponse updates. While waiting, it shows a loading overlay and
 * a progress dialog. On success it stores the session, rebuilds the web service client and opens
 * OTP verification. Errors and lost connectivity hide both indicators and show a snackbar on the
 * next button, while an expired session only hides them. Null responses are ignored.
 */
package app.ui

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.LoadingIndicator
import app.common.PrefsHelper
import app.common.ResultStatus
import app.network.response.ApiResponse
import app.network.response.ResponseStatus
import app.network.response.WebServiceClient
import com.app.khabargujarat.LoginActivity
import com.app.khabargujarat.OtpVerificationActivity
import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.Gson
import com.khabargujarat.R

class LoginObserver(private val activity: LoginActivity) : Observer<ApiResponse?> {
    
    override fun onChanged(response: ApiResponse?) {
        val status = response?.status ?: return
        
        when (status) {
            ResponseStatus.LOADING -> {
                // Show loading state
                LoadingIndicator.show(activity.window.decorView as ViewGroup)
                activity.showProgressDialog(
                    activity.getString(R.string.progrss_please_wait),
                    false
                )
            }
            
            ResponseStatus.SUCCESS -> {
                // Hide loading indicator
                LoadingIndicator.hide(activity)
                
                // Parse session data
                val userSession = Gson().fromJson<UserSessionBean>(
                    response.data, 
                    LoginSessionTypeToken().type
                )
                
                // Reset web service if exists
                if (WebServiceClient.service != null) {
                    // The old client is dropped here, and initialize runs only after USER_SESSION
                    // is written. The order is: clear the client, store the new session, then
                    // build a new client.
                    WebServiceClient.service = null
                }
                
                // Save user session
                PrefsHelper.putString(
                    activity,
                    "USER_SESSION",
                    Gson().toJson(userSession)
                )
                
                // Initialize web service client
                WebServiceClient.initialize(activity)
                
                activity.dismissProgressDialog()
                // No intent flags are set and the login activity is not finished here, so it stays
                // beneath the OTP screen.
                activity.startActivity(Intent(activity, OtpVerificationActivity::class.java))
            }
            
            ResponseStatus.ERROR -> {
                activity.dismissProgressDialog()
                activity.showSnackbar(
                    activity.findViewById<TextView>(R.id.tvLoginNext),
                    response.message,
                    ResultStatus.ERROR
                )
                
                // Here the overlay is hidden after the snackbar appears, while the other failure
                // branches hide it first.
                LoadingIndicator.hide(activity)
            }
            
            // An expired session only clears the indicators; no message or redirect follows.
            ResponseStatus.SESSION_EXPIRED -> {
                LoadingIndicator.hide(activity)
                activity.dismissProgressDialog()
            }
            
            ResponseStatus.NO_INTERNET -> {
                LoadingIndicator.hide(activity)
                activity.dismissProgressDialog()
                activity.showSnackbar(
                    activity.findViewById<TextView>(R.id.tvLoginNext),
                    "No internet connection",
                    ResultStatus.ERROR
                )
            }

            else -> {
            }
        }
    }
}
