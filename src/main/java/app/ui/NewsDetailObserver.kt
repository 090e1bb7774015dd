/*
 * Applies the news detail ApiResponse to the detail screen. It shows progress while loading and
 * binds the received story on success. A failure dismisses progress and then either shows a
 * snackbar on the image frame or, for an expired session, logs out and redirects. A null response
 * or an unlisted status still dismisses the dialog.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.common.ResultStatus
import app.network.response.ApiResponse
import app.network.response.ResponseStatus
import com.app.khabargujarat.NewsDetailActivity
import com.app.khabargujarat.models.NewsBean
import com.google.gson.Gson
import com.khabargujarat.R

class NewsDetailObserver(private val activity: NewsDetailActivity) : Observer<ApiResponse?> {

	override fun onChanged(response: ApiResponse?) {
		if (response == null) {
			activity.dismissProgressDialog()
			return
		}
		when (response.status) {
			ResponseStatus.LOADING -> activity.showProgressDialog(activity.getString(R.string.progrss_please_wait), false)
			ResponseStatus.SUCCESS -> {
				activity.dismissProgressDialog()
				// The payload may be an array or a single object, and an empty array means no
				// story. Otherwise only the first element is bound, so for [a, b] the screen shows
				// a and ignores b.
				if (response.data?.isJsonArray == true && response.data!!.asJsonArray.size() == 0) {
					activity.showSnackbar(activity.findViewById<FrameLayout>(R.id.frmImage), activity.getString(R.string.no_news_found), ResultStatus.ERROR)
				} else if (response.data?.isJsonArray == true) {
					activity.currentNews = Gson().fromJson<NewsBean>(response.data!!.asJsonArray[0], NewsBeanElementTypeToken().type)
					// Each newly bound story resets nextPosition to 0, in both the array and the
					// object branch.
					activity.nextPosition = 0
					activity.bindNewsDetail(activity.currentNews!!)
				} else {
					activity.currentNews = Gson().fromJson<NewsBean>(response.data, NewsBeanTypeToken().type)
					activity.nextPosition = 0
					activity.bindNewsDetail(activity.currentNews!!)
				}
			}
			ResponseStatus.ERROR -> {
				activity.dismissProgressDialog()
				activity.showSnackbar(activity.findViewById<FrameLayout>(R.id.frmImage), response.message, ResultStatus.ERROR)
			}
			ResponseStatus.SESSION_EXPIRED -> {
				activity.dismissProgressDialog()
				activity.logoutAndRedirect(activity, true)
			}
			ResponseStatus.NO_INTERNET -> {
				activity.dismissProgressDialog()
				activity.showSnackbar(activity.findViewById<FrameLayout>(R.id.frmImage), "No internet connection", ResultStatus.ERROR)
			}
			else -> activity.dismissProgressDialog()
		}
	}

}
