/*
 * Logs each stage of the news detail screen's full-screen ad. Once the ad has shown, it clears the
 * activity's interstitialAd, so the same ad object is not kept for reuse.
 */
package app.ui

import android.util.Log
import com.app.khabargujarat.NewsDetailActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenAdCallback(private val activity: NewsDetailActivity) : FullScreenContentCallback() {

	override fun onAdDismissedFullScreenContent() {
		Log.d(activity.tag, "Ad was dismissed.")
	}

	override fun onAdShowedFullScreenContent() {
		Log.d(activity.tag, "Ad showed fullscreen content.")
		activity.interstitialAd = null
	}

	override fun onAdFailedToShowFullScreenContent(adError: AdError) {
		Log.d(activity.tag, "Ad failed to show.")
	}
}
