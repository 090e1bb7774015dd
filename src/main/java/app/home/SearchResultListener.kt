/*
 * Opens the detail screen for a tapped result, passing the full list and the tapped position. It
 * then blocks further taps on the adapter for 500 ms, so a quick double tap opens the screen only
 * once.
 */
package app.home

import android.content.Intent
import android.os.Handler
import app.adapters.NewsAdapter
import com.app.khabargujarat.NewsDetailActivity
import com.app.khabargujarat.models.NewsBean

class SearchResultListener(val owner: SearchFragment) : NewsAdapter.OnNewsListener {
    override fun onItemClick(listofNews: ArrayList<NewsBean>, position: Int, newsAdapter: NewsAdapter) {
        if (newsAdapter.enabled) {
            newsAdapter.enabled = false
            owner.startActivity(Intent(owner.context, NewsDetailActivity::class.java)
                .putExtra("NEWSLIST", listofNews)
                .putExtra("POSITION", position))
            Handler().postDelayed(ClickFlagResetter(newsAdapter), 500)
        }
    }

    private class ClickFlagResetter(private val newsAdapter: NewsAdapter) : Runnable {
        override fun run() {
            newsAdapter.enabled = true
        }
    }
}
