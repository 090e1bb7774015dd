/*
 * Binds a RecyclerView of news rows. Every row uses the same layout and shows an image, category,
 * title and video icon, and each row reports clicks with the list, its layout position and this
 * adapter. Positions of view type 0 get a DataAdsViewHolder if banners already holds items when
 * the holder is created. Such a row shows a banner ViewPager and advances it with a Runnable
 * reposted on the row's own view. Every other holder hides the ad area when bound.
 */
package app.adapters

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.ViewIds
import com.app.khabargujarat.models.BannerBean
import com.app.khabargujarat.models.NewsBean
import com.app.khabargujarat.utils.SelectableRoundedImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.khabargujarat.R

/**
 * News list where every sixth row can also show a banner pager. Row clicks go to the listener.
 */
class NewsListAdapter(val activity: AppCompatActivity, val newsList: ArrayList<NewsBean>,val listener: OnNewsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var enabled = true
    /**
     * This list is read when holders are created and handed to every BannerPagerAdapter; this
     * class never adds to it.
     */
    @JvmField val banners:ArrayList<BannerBean> = ArrayList<BannerBean>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The holder type is fixed at creation. A type-0 holder created while banners is empty
        // stays a NewsViewHolder for its whole life, so its ad area stays hidden even after
        // banners fill in.
        return if (i == 0) {
            if(!banners.isEmpty()) {
                // Both holder types inflate the same row layout. The difference shows only in
                // onBindViewHolder, through the visibility of rlAds.
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_news, null)
                DataAdsViewHolder(view)
            }else {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_news, null)
                NewsViewHolder(view)
            }
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.raw_news, null)
            NewsViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * This refills the same list instance that holders and listeners already reference. Passing
     * newsList itself would clear it before addAll and leave it empty.
     */
    fun updateList(mNewsList: ArrayList<NewsBean>) {
        newsList.clear()
        newsList.addAll(mNewsList)
        notifyDataSetChanged()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

    }

    // Every sixth row is of type 0, the row that can carry the banner pager
    override fun getItemViewType(position: Int): Int {
        // Positions 5, 11 and 17 give (position + 1) divisible by 6 and so type 0; positions 0 to
        // 4 and 6 to 10 give type 1.
        return if ((position + 1) % 6 == 0) {
            0
        } else 1
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        i: Int
    ) {
        val itemView: View = viewHolder.itemView
        val newsBean = newsList[i]
        viewHolder.setIsRecyclable(true)

        // When there is no featured media, the placeholder is loaded as the image, so index 0 is
        // read only from a non-empty list.
        if(!newsBean.embedded.wpFeaturedmedia.isEmpty()) {
            Glide.with(activity).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.placeholder)).load(newsBean.embedded.wpFeaturedmedia[0].sourceUrl).into(itemView.findViewById<SelectableRoundedImageView>(
                ViewIds.ivProductImage))
        }else {
            Glide.with(activity).setDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.placeholder)).load(R.drawable.placeholder).into(itemView.findViewById<SelectableRoundedImageView>(
                ViewIds.ivProductImage))
        }

        if (newsBean.format == "video") {
            itemView.findViewById<ImageView>(ViewIds.imgVideo).visibility = View.VISIBLE
        }else {
            itemView.findViewById<ImageView>(ViewIds.imgVideo).visibility = View.GONE
        }
        // This expects both the outer term list and its first inner list to be non-empty;
        // otherwise the bind throws.
        itemView.findViewById<TextView>(ViewIds.tvNewsCategoty).text = newsBean.embedded.wpTerm[0][0].name

        // The two-argument Html.fromHtml exists from API 24 (N). Older versions take the
        // one-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            itemView.findViewById<TextView>(ViewIds.tvNewsHeading).text = Html.fromHtml(newsBean.title.rendered,Html.FROM_HTML_MODE_LEGACY)
        } else{
            itemView.findViewById<TextView>(ViewIds.tvNewsHeading).text = Html.fromHtml(newsBean.title.rendered)
        }

        // A new banner adapter and timer are created on every bind of an ad row; the row's
        // earlier timer is removed first.
        if(viewHolder is DataAdsViewHolder){
            itemView.removeCallbacks(viewHolder.timer)
            itemView.findViewById<RelativeLayout>(ViewIds.rlAds).visibility = View.VISIBLE
            // currentPage is local to this bind and shared, through closures, by the page listener
            // below and the timer runnable.
            var currentPage = 0
            val bannersPagerAdapter = BannerPagerAdapter(activity,banners)
            itemView.findViewById<ViewPager>(ViewIds.adsViewPager).adapter = bannersPagerAdapter
            itemView.findViewById<ViewPager>(ViewIds.adsViewPager).currentItem = 0

            // These padding values are raw pixels, not dp.
            itemView.findViewById<ViewPager>(ViewIds.adsViewPager).setPadding(40, 0, 20, 0)
            // Scrolling keeps currentPage on the leftmost visible page, so after a manual swipe
            // the next timer tick continues from where the user left the pager.
            itemView.findViewById<ViewPager>(ViewIds.adsViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    currentPage = itemView.findViewById<ViewPager>(ViewIds.adsViewPager).currentItem
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    currentPage = position
                }

                override fun onPageSelected(position: Int) {
                }
            })
            // pageCount is taken once per bind. With one banner, pageCount - 1 is 0, so every tick
            // sets page 0 again.
            val pageCount: Int = bannersPagerAdapter.count
            // The runnable is declared first as a nullable var so the object below can refer to
            // itself when it reposts.
            var runnable:Runnable? = null

            // Auto-scrolls the banner pager every 10 seconds, wrapping back to the first page
            runnable = object :Runnable{
                override fun run() {
                    // With 3 pages, currentPage goes 1, 2 and then back to 0 on the next tick.
                    if (currentPage >= pageCount - 1) {
                        currentPage = 0
                    } else {
                        currentPage++
                    }
                    itemView.findViewById<ViewPager>(ViewIds.adsViewPager).setCurrentItem(currentPage, true)
                    // Reposts itself on the row's view: it waits while the row is off the window,
                    // and a rebind removes it before starting the row's new timer.
                    itemView.postDelayed(runnable, 10000)
                }
            }
            // The holder keeps this runnable so the next bind of the row can remove it from the
            // view's queue by identity.
            viewHolder.timer = runnable
            // The first advance comes 10000 ms after the bind, and each tick schedules the next
            // one the same distance away.
            itemView.postDelayed(runnable, 10000)
        }else {
            // Rows of type 1 land here, and so do type-0 rows whose holder was created as a
            // NewsViewHolder.
            itemView.findViewById<RelativeLayout>(ViewIds.rlAds).visibility = View.GONE

        }
    }


    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<RelativeLayout>(ViewIds.rlNewsFill).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // layoutPosition is read when the click happens, not when the holder was
                    // created, so it follows the row's current place in the layout.
                    listener.onNewsClicked(newsList,layoutPosition,this@NewsListAdapter)
                }
            })
        }

    }

    inner class DataAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Starts as null, so the first bind's removeCallbacks has nothing to remove.
         */
        var timer: Runnable? = null

        init {
            itemView.findViewById<RelativeLayout>(ViewIds.rlNewsFill).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    listener.onNewsClicked(newsList,layoutPosition,this@NewsListAdapter)
                }
            })
        }

    }

    public interface OnNewsListener {
        fun onNewsClicked(listOfNews: ArrayList<NewsBean>, position: Int, newsAdapter: NewsListAdapter)
    }
}
