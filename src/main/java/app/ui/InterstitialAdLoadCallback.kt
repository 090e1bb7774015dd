/*
 * Handles the interstitial ad load result. On success it stores the ad on the news detail
 * activity, attaches the logging callback and shows the ad at once. On failure it logs the message
 * and clears the stored ad.
 */
package app.ui

import android.util.Log
import com.app.khabargujarat.NewsDetailActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdLoadCallback(private val activity: NewsDetailActivity) : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

	override fun onAdLoaded(ad: InterstitialAd) {
		Log.d(activity.tag, "Ad was loaded.")
		activity.interstitialAd = ad
		ad.fullScreenContentCallback = FullScreenAdCallback(activity)
		ad.show(activity)
	}

	override fun onAdFailedToLoad(error: LoadAdError) {
		Log.d(activity.tag, error.message)
		activity.interstitialAd = null
	}
}
