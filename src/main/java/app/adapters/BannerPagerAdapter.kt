/*
 * Feeds a ViewPager one page per banner. Each page is inflated for its position, gets the banner
 * image through Glide with a placeholder, and is added to the container. That same view is
 * returned as the page's key object, so isViewFromObject matches by identity and destroyItem
 * removes exactly that view.
 */
package app.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.app.khabargujarat.models.BannerBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.khabargujarat.R

class BannerPagerAdapter(
    val activity: Activity,
    var banners: ArrayList<BannerBean>
) : PagerAdapter() {


    override fun getCount(): Int {
        return banners.size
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
        // The object here is the view returned by instantiateItem, which is why the cast holds.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {

        val inflater = LayoutInflater.from(activity)
        val imageLayout: ViewGroup = inflater.inflate(R.layout.raw_ads, container, false) as ViewGroup

        val imgAds = imageLayout.findViewById<ImageView>(R.id.imgAds)

        val bannerBean = banners[position]
        // clearOnDetach makes Glide clear this request when the image view leaves the window.
        Glide.with(activity).setDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.placeholder)).load(bannerBean.bannerName).into(imgAds).clearOnDetach()

        container.addView(imageLayout)
        return imageLayout
    }


}
