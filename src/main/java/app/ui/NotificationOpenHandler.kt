package app.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.app.khabargujarat.NewsDetailActivity
import g.e.b1
import g.e.p0

class NotificationOpenHandler(context: Context) : b1.l {

    var context: Context? = context
    
    override fun a(result: p0) {
        if (context != null) {
            Log.d("DeepLink", "notificationOpen")
            val data = result.a.a.e
            Log.d("DeepLink", "check data and context")
            data?.let { jsonData ->
                Log.i("NotificationOpenHandler", jsonData.toString())
                
                val customKey = jsonData.optString("post_id", "")
                
                Log.d("DeepLink", "customkey set with value: $customKey")
                Log.d("DeepLink", "Prepare Activity")
                
                val intent = Intent(context, NewsDetailActivity::class.java).apply {
                    putExtra("KEY_NEWS_ID", customKey)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(131072) // FLAG_ACTIVITY_REORDER_TO_FRONT
                    addFlags(0x8000) // FLAG_ACTIVITY_CLEAR_TASK
                }
                
                Log.d("DeepLink", "set Activity data")
                // Explicitly start the activity using the context
               ContextCompat.startActivity(context!!, intent, null)
                Log.d("DeepLink", "Activity start")
            }
        }
    }
}
