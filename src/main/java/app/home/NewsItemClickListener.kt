/*
 * Opens the news detail screen when a list row is tapped, passing the full list and the tapped
 * position. The adapter's enabled flag is cleared before launching, and a ClickResetRunnable
 * posted on the main thread restores it 500 ms later. Extra taps during that window do nothing, so
 * only one detail screen opens per burst of taps.
 */
package app.home

import android.content.Intent
import android.os.Handler

import app.adapters.NewsListAdapter

import com.app.khabargujarat.NewsDetailActivity
import com.app.khabargujarat.models.NewsBean

class NewsItemClickListener constructor(private val homeFragment: HomeFragment) : NewsListAdapter.OnNewsListener {
    override fun onNewsClicked(listOfNews: ArrayList<NewsBean>, position: Int, newsAdapter: NewsListAdapter) {
        if (newsAdapter.enabled) {
            newsAdapter.enabled = false
            homeFragment
                    .startActivity(Intent(homeFragment.context
                            , NewsDetailActivity::class.java)
                            .putExtra("NEWSLIST", listOfNews)
                            .putExtra("POSITION", position))
            Handler().postDelayed(
                    ClickResetRunnable(newsAdapter), 500
            )
        }
    }

    internal class ClickResetRunnable constructor(private val mNewsItemAdapter: NewsListAdapter) : Runnable {

        override fun run() {
            mNewsItemAdapter.enabled = true
        }
    }

}
