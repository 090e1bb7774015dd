/*
 * Process-wide startup. It registers a lifecycle callback that logs activity resumes, sets Mobile
 * Ads test devices and initializes ads with the app id, and starts OneSignal. OneSignal gets this
 * class as the received and in-app click handler and NotificationOpenHandler as the opened
 * handler. notificationOpened reads post_id from the notification payload and opens
 * NewsDetailActivity with it.
 */
package com.app.khabargujarat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.khabargujarat.R
import app.ui.NotificationOpenHandler
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.onesignal.OSInAppMessageAction
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class BaseApplication : Application(), OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler, OneSignal.InAppMessageClickHandler {
    /**
     * Kept in a field so the same instance can be unregistered in onTerminate.
     */
    val lifecycleCallbacks = ActivityCallbacks()
    override fun inAppMessageClicked(result: OSInAppMessageAction) {
        Log.i("BaseApplication", "inAppMessageClicked: $result")
    }
    /**
     * Only onActivityResumed logs anything; every other callback is empty.
     */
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
        // Test device ids are set before MobileAds.initialize: three entries, the last read from
        // string resources.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                arrayListOf(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    "77E7EC0054DD7FA30D5356AF1ADEBCA4",
                    getString(R.string.testDeviceId)
                )
            ).build()
        )

        MobileAds.initialize(this, getString(R.string.ad_mob_id))

        // Throwable is caught and printed, so a OneSignal init failure does not stop application
        // startup.
        try {
            OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(NotificationOpenHandler(this))
                .setNotificationReceivedHandler(this)
                .setInAppMessageClickHandler(this)
                .init()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    override fun notificationReceived(notification: OSNotification) {
        Log.i("BaseApplication", "notificationReceived: $notification")
    }

    override fun notificationOpened(result: OSNotificationOpenResult) {
        Log.i("BaseApplication", "notificationOpened: $result")
        // additionalData is null when the notification carries no custom data; then nothing is
        // opened.
        val data = result.notification.payload.additionalData
        if (data != null) {
            // Reading additionalData
            val newsPostId = data.optString("post_id", "")
            if (!newsPostId.isBlank() && newsPostId.isNotEmpty()) {
                Log.d("DeepLink", "customkey set with value: $newsPostId")
                val intent = Intent(this, NewsDetailActivity::class.java)
                // NEW_TASK is needed because the activity is started from the Application context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The id is passed as a string, so a post_id of "123" arrives as the KEY_NEWS_ID
                // extra "123".
                intent.putExtra("KEY_NEWS_ID", newsPostId)
                startActivity(intent)
            }
        }
    }
}
