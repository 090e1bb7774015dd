/*
 * Handles a tap on a push notification by reading post_id from its additional data. It then opens
 * the news detail screen for that id in a new, cleared task. Nothing happens when context is null
 * or the notification has no additional data.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.app.khabargujarat.NewsDetailActivity
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

class NotificationOpenHandler(context: Context) : OneSignal.NotificationOpenedHandler {

    var context: Context? = context
    
    override fun notificationOpened(result: OSNotificationOpenResult) {
        if (context != null) {
            Log.d("DeepLink", "notificationOpen")
            val data = result.notification.payload.additionalData
            Log.d("DeepLink", "check data and context")
            data?.let { jsonData ->
                Log.i("NotificationOpenHandler", jsonData.toString())
                
                // A missing post_id becomes an empty string, and the detail screen is still opened
                // with it.
                val postId = jsonData.optString("post_id", "")
                
                Log.d("DeepLink", "customkey set with value: $postId")
                Log.d("DeepLink", "Prepare Activity")
                
                val intent = Intent(context, NewsDetailActivity::class.java).apply {
                    putExtra("KEY_NEWS_ID", postId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    // NEW_TASK is required when starting from a non-activity context. CLEAR_TASK
                    // combined with it empties the existing task, so the detail screen starts as
                    // its root.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                
                Log.d("DeepLink", "set Activity data")
                // Explicitly start the activity using the context
               ContextCompat.startActivity(context!!, intent, null)
                Log.d("DeepLink", "Activity start")
            }
        }
    }
}
