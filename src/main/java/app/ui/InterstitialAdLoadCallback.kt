package app.ui

import android.os.RemoteException
import android.util.Log
import com.app.khabargujarat.NewsDetailActivity
import g.d.b.a.g.a.m8

class InterstitialAdLoadCallback(private val activity: NewsDetailActivity) : g.d.b.a.a.z.b() {

	override fun a(ad: g.d.b.a.a.z.a) {
		Log.d(activity.tag, "Ad was loaded.")
		activity.rewardedAd = ad
		try {
			(ad as m8).b.j(g.d.b.a.e.b(activity))
		} catch (ex: RemoteException) {
			g.d.b.a.d.m.p.d("#007 Could not call remote method.", ex)
		}
	}

	override fun a(error: g.d.b.a.a.l) {
		Log.d(activity.tag, error.b)
		activity.rewardedAd = null
	}
}
