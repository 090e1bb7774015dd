/*
 * Builds each heading page fresh when the pager asks for a position. A page shows the first
 * featured image or a placeholder, the name of the first term, the HTML-rendered title, and a
 * video icon when the format is "video". The inflated view is both added to the container and
 * returned as the page key. That is why isViewFromObject compares by identity and destroyItem
 * removes the same view.
 */
package app.adapters

import android.app.Activity
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.app.khabargujarat.models.NewsBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.khabargujarat.R

/**
 * Pager of news headings. Clicks are routed through the listener with the whole list and the
 * tapped position.
 */
class NewsHeadingPagerAdapter(
    val activity: Activity,
    var newsList: ArrayList<NewsBean>,
    var listener: OnNewsHeadingClickListener
) : PagerAdapter() {

    var enabled = true

    override fun getCount(): Int {
        return newsList.size
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean {
        return view === `object`
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {

        val inflater = LayoutInflater.from(activity)
        val imageLayout: ViewGroup = inflater.inflate(R.layout.row_heading_pager, container, false) as ViewGroup

        val imgHeading = imageLayout.findViewById<ImageView>(R.id.imgHeading)
        val imgVideo = imageLayout.findViewById<ImageView>(R.id.imgVideo)
        val tvNewsCategoty = imageLayout.findViewById<TextView>(R.id.tvNewsCategoty)
        val tvNewsHeading = imageLayout.findViewById<TextView>(R.id.tvNewsHeading)

        val newsBean = newsList[position]
        imageLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position captured when this page was built is what the listener receives,
                // together with the current list reference and this adapter.
                listener.onHeadingClicked(newsList, position, this@NewsHeadingPagerAdapter)
            }

        })
        // When the item has no featured media, the placeholder drawable itself is loaded as the
        // image, so index 0 is only read on a non-empty list.
        if(!newsBean.embedded.wpFeaturedmedia.isEmpty()) {
            Glide.with(activity).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.placeholder)).load(newsBean.embedded.wpFeaturedmedia[0].sourceUrl).into(imgHeading)
        }else {
            Glide.with(activity).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.placeholder)).load(R.drawable.placeholder).into(imgHeading)
        }
        // This expects both the outer term list and its first inner list to be non-empty;
        // otherwise indexing throws while the page is built.
        tvNewsCategoty.text = newsBean.embedded.wpTerm[0][0].name
        // The two-argument Html.fromHtml exists from API 24 (N). Older versions take the
        // one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            tvNewsHeading.text = Html.fromHtml(newsBean.title.rendered,Html.FROM_HTML_MODE_LEGACY)
        } else{
            tvNewsHeading.text = Html.fromHtml(newsBean.title.rendered)
        }
        // The format is logged under this tag each time a page is built.
        Log.d("NewsHeadingPagerAdapter", newsBean.format)

        // Only the exact string "video" shows the icon; any other value, including a different
        // case, hides it.
        if (newsBean.format == "video") {
            imgVideo.visibility = View.VISIBLE
        }else {
            imgVideo.visibility = View.GONE
        }

        container.addView(imageLayout)
        return imageLayout
    }

    public interface OnNewsHeadingClickListener {
        fun onHeadingClicked(listOfNews: ArrayList<NewsBean>, position: Int, headingViewPagerAdapter: NewsHeadingPagerAdapter)
    }
}
