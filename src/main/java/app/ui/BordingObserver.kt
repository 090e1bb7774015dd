/*
 * Turns each ApiResponse from the onboarding request into screen and stored state. While loading
 * it shows a progress dialog that cannot be cancelled. On success it stores the session, sets a
 * logged-in flag and opens the main screen. Any failure dismisses the dialog, and errors or lost
 * connectivity also show a snackbar. A null response or status is ignored, so the dialog stays as
 * it was.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.PrefsHelper
import app.common.ResultStatus
import app.network.response.ApiResponse
import app.network.response.ResponseStatus
import com.app.khabargujarat.BordingActivity
import com.app.khabargujarat.models.UserSessionBean
import com.google.gson.Gson
import com.khabargujarat.R

class BordingObserver(private val activity: BordingActivity) : Observer<ApiResponse> {

	override fun onChanged(response: ApiResponse?) {
		val status = response?.status ?: return
		when (status) {

			ResponseStatus.LOADING -> activity.showProgressDialog(
				activity.getString(R.string.progrss_please_wait),
				false
			)
			ResponseStatus.SUCCESS -> {
				// The payload is parsed as a UserSessionBean and serialized again, so USER_SESSION
				// holds the bean's own JSON form, not the raw response.
				val userSession = Gson().fromJson<UserSessionBean>(response.data, UserSessionTypeToken().type)
				PrefsHelper.putString(this.activity, "USER_SESSION", Gson().toJson(userSession))

				// Mark the user as logged in
				PrefsHelper.preferences = activity.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
				val editor = PrefsHelper.preferences.edit()
				editor.putBoolean("IS_LOGGED_IN", true)
				editor.apply()
				activity.dismissProgressDialog()
				activity.startMainActivity()
			}
			ResponseStatus.ERROR -> {
				activity.dismissProgressDialog()
				activity.showSnackbar(activity.findViewById<TextView>(R.id.tvBordingSubmit), response.message, ResultStatus.ERROR)
			}
			ResponseStatus.SESSION_EXPIRED -> {
				activity.dismissProgressDialog()
			}
			ResponseStatus.NO_INTERNET -> {
				activity.dismissProgressDialog()
				activity.showSnackbar(
					activity.findViewById<TextView>(R.id.tvBordingSubmit),
					"No internet connection",
					ResultStatus.ERROR
				)
			}
			else -> {
			}

		}
	}

}
