package app.ui

import android.util.Log
import com.app.khabargujarat.NewsDetailActivity

class FullScreenAdCallback(private val activity: NewsDetailActivity) : g.d.b.a.a.j_2() {

	override fun a() {
		Log.d(activity.tag, "Ad was dismissed.")
	}

	override fun b() {
		Log.d(activity.tag, "Ad showed fullscreen content.")
		activity.rewardedAd = null
	}

	override fun a(adError: g.d.b.a.a.a?) {
		Log.d(activity.tag, "Ad failed to show.")
	}
}
