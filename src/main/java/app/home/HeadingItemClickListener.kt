/*
 * Opens the news detail screen when a heading pager card is tapped. It passes the whole heading
 * list and the tapped position. The adapter's enabled flag is cleared before launching, and a
 * HeadingResetRunnable sets it back 500 ms later. Taps arriving in that window are ignored, so a
 * quick double tap starts only one detail screen.
 */
package app.home

import android.content.Intent
import android.os.Handler

import app.adapters.NewsHeadingPagerAdapter

import com.app.khabargujarat.NewsDetailActivity
import com.app.khabargujarat.models.NewsBean

class HeadingItemClickListener constructor(private val homeFragment: HomeFragment) : NewsHeadingPagerAdapter.OnNewsHeadingClickListener {
    override fun onHeadingClicked(listOfNews: ArrayList<NewsBean>, position: Int, headingViewPagerAdapter: NewsHeadingPagerAdapter) {
        if (headingViewPagerAdapter.enabled) {
            headingViewPagerAdapter.enabled = false
            homeFragment
                    .startActivity(Intent(homeFragment.context
                            , NewsDetailActivity::class.java)
                            .putExtra("NEWSLIST", listOfNews)
                            .putExtra("POSITION", position))
            // Handler() binds to the calling thread's Looper, here the main thread that delivered
            // the click, so the reset runs there too.
            Handler().postDelayed(
                    HeadingResetRunnable(headingViewPagerAdapter), 500
            )
        }
    }

    internal class HeadingResetRunnable constructor(private val mheadingViewPagerAdapter: NewsHeadingPagerAdapter) : Runnable {

        override fun run() {
            mheadingViewPagerAdapter.enabled = true
        }
    }

}
