/*
 * Reacts to the OTP request's ApiResponse. While loading it shows a progress dialog. On success it
 * merges the returned kg_otp into the stored user session, saves it and reloads it onto the
 * activity. Errors and lost connectivity dismiss the dialog and show a snackbar on the submit
 * button, while an expired session only dismisses it. Null responses are ignored.
 */
package app.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.AppSessionManager
import app.common.PrefsHelper
import app.common.ResultStatus
import app.network.response.ApiResponse
import app.network.response.ResponseStatus
import com.app.khabargujarat.OtpVerificationActivity
import com.google.gson.Gson
import com.khabargujarat.R

class OtpVerificationObserver(private val activity: OtpVerificationActivity) : Observer<ApiResponse?> {
    
    override fun onChanged(response: ApiResponse?) {
        val status = response?.status ?: return
        
        when (status) {
            ResponseStatus.LOADING -> {
                activity.showProgressDialog(
                    activity.getString(R.string.progrss_please_wait),
                    false
                )
            }
            
            ResponseStatus.SUCCESS -> {
                // Extract the OTP from the response
                val jsonResponse = response.data!!
                // A success payload must be a JSON object with a kg_otp string; a null payload or
                // a missing field throws here instead of reaching the ERROR branch.
                val otpValue = jsonResponse.asJsonObject["kg_otp"].asString
                
                // Get the current user session and update it with the new OTP
                activity.userSession = AppSessionManager.getUserSession(activity)
                // The session is read from storage just before the OTP is set, so only kg_otp
                // changes and every other stored field is kept as saved. After saving, the
                // activity's session is read again, so it holds what AppSessionManager rebuilds
                // from the stored JSON rather than the edited object.
                activity.userSession.kg_otp = otpValue
                
                // Save updated session
                PrefsHelper.putString(
                    activity,
                    "USER_SESSION",
                    Gson().toJson(activity.userSession)
                )
                
                // Get refreshed session
                activity.userSession = AppSessionManager.getUserSession(activity)
                
                activity.dismissProgressDialog()
            }
            
            ResponseStatus.ERROR -> {
                activity.dismissProgressDialog()
                activity.showSnackbar(
                    activity.findViewById<TextView>(R.id.tvOtpSubmit),
                    response.message,
                    ResultStatus.ERROR
                )
            }
            
            ResponseStatus.SESSION_EXPIRED -> {
                activity.dismissProgressDialog()
            }
            
            ResponseStatus.NO_INTERNET -> {
                activity.dismissProgressDialog()
                activity.showSnackbar(
                    activity.findViewById<TextView>(R.id.tvOtpSubmit),
                    "No internet connection",
                    ResultStatus.ERROR
                )
            }

            else -> {
            }
        }
    }
}
