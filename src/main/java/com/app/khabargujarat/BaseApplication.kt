package com.app.khabargujarat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.khabargujarat.R
import app.PushClickHandler
import g.d.b.a.a.p
import g.d.b.a.g.a.mm2
import g.e.b1
import g.e.i0
import g.e.n0
import g.e.p0

class BaseApplication : Application(), b1.l, b1.m, b1.j_2 {
    val lifecycleCallbacks = ActivityCallbacks()
    override fun a(result: i0) {
        Log.i("BaseApplication", "inAppMessageClicked (line 27): $result")
    }
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Log.i("BaseApplication", "onActivityResumed : $activity ")
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        mm2.c().a(
            p(
                -1,
                -1,
                null,
                arrayListOf<String?>(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    "7730F3ADD0C1E479167D9126A923CE26",
                    getString(R.string.testDeviceId)
                ),
                null
            )
        )

        mm2.c().a(this, getString(R.string.ad_mob_id), null)

        val builder: b1.f_2 = b1.d(this)
        val settings = b1.n.Notification

        builder.i = false
        builder.j = settings
        builder.g_4 = true
        builder.b = PushClickHandler(this)
        builder.c = this
        builder.d = this

        // A notification setting already held by the previous builder is kept, so it is not reset
        // to Notification on re-initialisation.
        if (b1.B.i) {
            builder.j = b1.B.j
        }


        b1.B = builder
        val mOneSignalInit = b1.B


        // One time only init values
        val savedContext = mOneSignalInit.a
        mOneSignalInit.a = null


        try {
            // Get values out of manifest
            val bundle: Bundle? = savedContext.packageManager.getApplicationInfo(
                savedContext.packageName,
                PackageManager.GET_META_DATA
            ).metaData

            // Throws if the manifest has no meta-data; the catch below then skips initialisation
            // and only logs.
            var googleProjectNumber: String? = bundle!!.getString("onesignal_google_project_number")
            // The first four characters are dropped only when the value is longer than four, so a
            // value of exactly four characters is passed unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length > 4)
                googleProjectNumber = googleProjectNumber.substring(4)

            val oneSignalAppId: String? = bundle.getString("onesignal_app_id")

            b1.a(
                savedContext,
                googleProjectNumber,
                oneSignalAppId,
                b1.B.b,
                b1.B.c
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun a(notification: n0) {
        Log.i("BaseApplication", "inAppMessageClicked (line 27): $notification")
    }

    override fun a(result: p0) {
        Log.i("BaseApplication", "inAppMessageClicked (line 27): $result")
        // Extra notification data may be absent; without it no screen is opened.
        val data = result.a.a.e
        if (data != null) {
            // Reading additionalData
            val newsPostId = data.optString("post_id", "")
            // Only a non-blank post_id opens the news screen, and an absent key falls back to an
            // empty string.
            if (!newsPostId.isBlank() && newsPostId.isNotEmpty()) {
                Log.d("DeepLink", "customkey set with value: $newsPostId")
                val intent = Intent(this, NewsDetailActivity::class.java)
                // NEW_TASK is needed because the intent is started from the Application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("KEY_NEWS_ID", newsPostId)
                startActivity(intent)
            }
        }
    }
}
