/*
 * Drives the home screen: a horizontal category strip, a heading pager of lead stories, a paged
 * news list and an ad banner. On view creation it attaches adapters, registers one
 * NewsListObserver per view-model result (tagged 0 to 3) and requests categories and banners.
 * showNews turns each delivered page into screen content. For the mixed feed it splits the page
 * between pager and list; later pages are appended. The scroll listener asks for further pages
 * using the shared fields currentPage, nextPage, lastPage and categoryId.
 * NewsCategoryClickListener resets these when a category is tapped.
 */
package app.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.adapters.NewsCategoryAdapter
import app.adapters.NewsHeadingPagerAdapter
import app.adapters.NewsListAdapter
import app.common.FragmentReplacer
import app.news.viewmodel.PostViewModel
import app.news.viewmodel.UserViewModel

import com.app.khabargujarat.MainActivity
import com.app.khabargujarat.models.BannerBean
import com.app.khabargujarat.models.NewsBean
import com.app.khabargujarat.models.NewsCategory
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.khabargujarat.R

import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    // Scoped to this fragment through ViewModelProvider(this); public because
    // NewsCategoryClickListener calls its load methods directly.
    val newsVM: PostViewModel by lazy {
        ViewModelProvider(this).get(PostViewModel::class.java)
    }
    private val generalVM: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    // context!! throws if first touched while detached; the first access is in onViewCreated, when
    // a context exists.
    val newsCategoryAdapter: NewsCategoryAdapter by lazy {
        NewsCategoryAdapter(context!!, ArrayList(), NewsCategoryClickListener(this))
    }
    // The cast requires the host activity to be MainActivity, otherwise the first access throws
    // ClassCastException.
    val newsAdapter: NewsListAdapter by lazy {
        NewsListAdapter(activity as MainActivity, ArrayList(), NewsItemClickListener(this))
    }
    @JvmField var newsCategories = ArrayList<NewsCategory>()
    // Grows by every page passed to showNews; its size sets the position at which the scroll
    // listener asks for more.
    @JvmField var allNews = ArrayList<NewsBean>()
    private val headingPagerAdapter: NewsHeadingPagerAdapter by lazy {
        NewsHeadingPagerAdapter(activity as MainActivity, ArrayList(), HeadingItemClickListener(this))
    }
    @JvmField var banners = ArrayList<BannerBean>()
    // Page last requested; the scroll listener sets it to nextPage just before requesting, so
    // repeated scroll events at the same spot do not request twice.
    @JvmField var currentPage = 1
    // Page to request next; 1 marks a fresh first page in showNews, anything above 1 means append.
    @JvmField var nextPage = 1
    // Highest page that may be requested; with the start values 1, 1 and 0 the scroll listener
    // requests nothing until nextPage and lastPage are moved on.
    @JvmField var lastPage = 0
    // Subtracted in the scroll threshold; reset to 0 whenever a first page is shown.
    private var featureNewsIndex = 0
    // "-1" stands for the mixed feed with no category; any other value is a category id passed to
    // loadPostsByCategory.
    @JvmField var categoryId = "-1"

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    // Adapters are attached before the observers so delivered results have somewhere to go, and
    // categoryId is forced back to the mixed feed each time the view is rebuilt.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The test device id comes from a string resource, so ads requested from that device are
        // served as test ads.
        val adRequest = AdRequest.Builder().addTestDevice(getString(R.string.testDeviceId)).build()
        adViewHome.loadAd(adRequest)

        rvNewsCategory.adapter = newsCategoryAdapter
        rvNewsHome.adapter = newsAdapter
        rvNewsHome.addOnScrollListener(scrollListener)
        categoryId = "-1"
        // Observers are owned by the fragment itself, not its view, so they survive view
        // recreation; the hasObservers guard keeps one observer per result instead of adding
        // another on every onViewCreated. Codes: 0 categories, 1 posts, 2 category posts, 3
        // banners.
        if (!newsVM.categoriesResult.hasObservers())
            newsVM.categoriesResult.observe(this, NewsListObserver(0, this))
        if (!newsVM.postsResult.hasObservers())
            newsVM.postsResult.observe(this, NewsListObserver(1, this))
        if (!newsVM.categoryPostsResult.hasObservers())
            newsVM.categoryPostsResult.observe(this, NewsListObserver(2, this))
        if (!generalVM.bannerResult.hasObservers())
            generalVM.bannerResult.observe(this, NewsListObserver(3, this))
        // Loads start only after every observer is registered.
        newsVM.loadCategories()
        generalVM.loadBanner()

        // Every callback only logs; ad outcomes do not change the screen.
        adViewHome.adListener = object : AdListener() {

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("HomeFragment", "onAdLoaded: ")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Code to be executed when an ad request fails.
                Log.d("HomeFragment", "onAdFailedToLoad: $errorCode")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("HomeFragment", "onAdOpened: ")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d("HomeFragment", "onAdClicked: ")
            }

            override fun onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d("HomeFragment", "onAdLeftApplication: ")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("HomeFragment", "onAdClosed: ")
            }
        }
    }

    // Worked split for a first mixed-feed page of 10 posts with "Featured" at index 7: heading
    // gets p7, then p0 to p3 until it holds 5. Then p4, p5, p6, p8 and p9 go to the list. With no
    // featured post, p0 to p4 head and p5 onward list. With fewer than 6 posts everything goes to
    // the heading pager and the list is empty. A nextPage below 1 skips both branches.
    fun showNews(postList: ArrayList<NewsBean>) {
        if (nextPage == 1) {
            featureNewsIndex = 0
            val headingNews = ArrayList<NewsBean>()
            val listNews = ArrayList<NewsBean>()
            if (categoryId == "-1") {
                // The first post tagged "Featured" leads the heading pager
                var featuredNews: NewsBean? = null
                // Scans posts in order and takes the first whose term groups contain a term named
                // exactly "Featured"; the three break checks leave all loops at once.
                for (bean in postList) {
                    Log.d("featurenews", bean.title.rendered.toString())
                    if (bean.embedded.wpTerm.isNotEmpty()) {
                        for (termGroup in bean.embedded.wpTerm) {
                            Log.d("featurenews", "wptermBean.size=" + termGroup.size)
                            for (term in termGroup) {
                                Log.d("featurenews", "innerwpTermn.name=" + term.name)
                                if (term.name == "Featured") {
                                    featuredNews = bean
                                    break
                                }
                            }
                            if (featuredNews != null)
                                break
                        }
                        if (featuredNews != null)
                            break
                    }
                }
                featuredNews?.let {
                    headingNews.add(it)
                }
                // Up to five posts go to the heading pager, the rest to the list
                if (postList.size >= 6) {
                    if (featuredNews != null) {
                        for (index in 0..4) {
                            // Posts are matched by link, so any post sharing the featured post's
                            // link is left out of both pager and list.
                            if (postList[index].link != featuredNews.link) {
                                if (headingNews.size == 5)
                                    listNews.add(postList[index])
                                else
                                    headingNews.add(postList[index])
                            }
                        }
                        for (index in 5..postList.size - 1) {
                                if (postList[index].link != featuredNews.link)
                                    listNews.add(postList[index])
                        }
                    } else {
                        for (index in 0..4)
                            headingNews.add(postList[index])
                        for (index in 5..postList.size - 1)
                            listNews.add(postList[index])
                    }
                } else if (postList.size > 0 && postList.size < 6) {
                    if (featuredNews != null) {
                        for (index in 0..postList.size - 1) {
                            if (postList[index].link != featuredNews.link)
                                headingNews.add(postList[index])
                        }
                    } else {
                        for (index in 0..postList.size - 1)
                            headingNews.add(postList[index])
                    }
                }
                newsAdapter.updateList(listNews)
                indexImageViewPager.visibility = View.VISIBLE
                headingPagerAdapter.newsList.clear()
                headingPagerAdapter.newsList.addAll(headingNews)
                headingPagerAdapter.notifyDataSetChanged()
                indexImageViewPager.addOnPageChangeListener(this)
                indexImageViewPager.clipToPadding = false
                // Pixel padding of 40 left and 128 right (40 + 72 + 16), with clipToPadding off,
                // lets the next card show beside the current one.
                indexImageViewPager.setPadding(40, 0, 40 + 72 + 16, 0)
                // Reassigning the adapter and returning to item 0 makes a fresh first page always
                // start at its first card.
                indexImageViewPager.adapter = headingPagerAdapter
                indexImageViewPager.currentItem = 0
            } else {
                // Category feeds put every post in the list and hide the heading pager.
                newsAdapter.updateList(postList)
                indexImageViewPager.visibility = View.GONE
            }
            // A fresh first page scrolls the list back to the top.
            rvNewsHome.smoothScrollToPosition(0)
        } else if (nextPage > 1) {
            // Later pages are appended straight to the adapter's own list, leaving the heading
            // pager unchanged.
            newsAdapter.newsList.addAll(postList)
            newsAdapter.notifyDataSetChanged()
        }
        // Called with true whatever postList holds, so this path always hides the no-data image
        // and clears the error text.
        showEmptyState(true, "")
        allNews.addAll(postList)
    }

    // Clearing first leaves only the search item, whatever the activity added; this runs only
    // because onCreate calls setHasOptionsMenu(true).
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuSearch -> {
                val fragment = SearchFragment()
                FragmentReplacer.replaceFragment(
                    activity as MainActivity,
                    fragment,
                    R.id.fragment_container
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Required by ViewPager.OnPageChangeListener; this and the next two callbacks do nothing.
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    // Initialised with the fragment, before onViewCreated attaches it to rvNewsHome.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, y: Int) {

            // The list must use a LinearLayoutManager, otherwise this cast throws.
            val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // Request the next page once the list is scrolled near its end
            if (lastVisiblePosition == (allNews.size - 6 - featureNewsIndex)) {
                if (currentPage != nextPage && nextPage <= lastPage) {
                    currentPage = nextPage
                    // Requests are made only while the fragment has a context; the page is still
                    // marked as current if it does not.
                    context?.let {
                        if (categoryId != "-1")
                            newsVM.loadPostsByCategory(categoryId, nextPage)
                        else
                            newsVM.loadPosts(nextPage)
                    }
                }
            }
        }
    }

    // true shows the news container and hides the no-data image; false does the reverse. The
    // message is shown either way.
    fun showEmptyState(isListPresent: Boolean, message: String?) {
        txtError.text = message
        if (isListPresent) {
            imgNoDataFound.visibility = View.GONE
            rlNewsFill.visibility = View.VISIBLE
        } else {
            rlNewsFill.visibility = View.GONE
            imgNoDataFound.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
