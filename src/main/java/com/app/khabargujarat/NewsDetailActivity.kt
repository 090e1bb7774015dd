/*
 * Shows one news story on a detail screen and lets the reader share it, open its video or move on
 * to the next story. onCreate sets up ads, click handlers and the ViewModel observer, then picks
 * the story source from the launching intent: a news id or app-link slug is fetched through
 * PostViewModel, while a serialized list plus position is bound at once with bindNewsDetail.
 * listOfNews, currentposition, nextPosition and newsCount are shared state, and
 * computeNextPosition must run before each bind because the binder reads nextPosition. onClick
 * handles every tappable view, and navigateBack decides whether to reopen MainActivity or just
 * close.
 */
package com.app.khabargujarat

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider

import com.app.khabargujarat.models.Content
import com.app.khabargujarat.models.Embedded
import com.app.khabargujarat.models.NewsBean
import com.app.khabargujarat.models.Title
import com.app.khabargujarat.models.metadata
import com.app.khabargujarat.utils.SelectableRoundedImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.khabargujarat.R

import app.news.viewmodel.PostViewModel
import app.ui.FullScreenAdCallback
import app.ui.InterstitialAdLoadCallback
import app.ui.NewsDetailObserver

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

class NewsDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read once in onCreate; when it is non-null there, it gets a FullScreenAdCallback for this
     * activity.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Filled only from the NEWSLIST extra; in the news-id and slug paths it stays empty.
     */
    private var listOfNews = ArrayList<NewsBean>()
    private var currentposition = 0
    /**
     * Index of the story shown in the next-story card; 0 doubles as the marker for no next story,
     * so index 0 is never offered as next.
     */
    var nextPosition = 0
    private var newsCount = 0
    /**
     * Starts as a NewsBean built from empty parts, so it is non-null before any story is bound and
     * the share handlers' !! does not throw on null.
     */
    var currentNews: NewsBean? = NewsBean(
            Embedded(),
            "",
            "",
            Title(),
            Content(),
            "",
            "",
            Content(),
            metadata()
    )
    var tag = "NewsDetailActivity"

    private var newsId: String = ""
    /**
     * Created on first access, which in onCreate is the hasObservers check, so the observer and
     * both load calls share one PostViewModel.
     */
    val newsVM: PostViewModel by lazy { ViewModelProvider(this).get(PostViewModel::class.java) }

    private val executor = Executors.newScheduledThreadPool(1)

    /**
     * Fills every view of the detail screen from one story and then the next-story card from
     * listOfNews[nextPosition]. It ends by making the scroll view visible, which undoes the hiding
     * done while a story is fetched by id.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun bindNewsDetail(value: NewsBean) {


        // Needs at least one term in the first group of wpTerm; an empty list throws
        // IndexOutOfBoundsException here and again at the label below.
        findViewById<TextView>(R.id.news_toolbar_title).text = value.embedded.wpTerm[0][0].name
        findViewById<ScrollView>(R.id.scvNewsDetail).scrollTo(0, 10)

        // With no featured media, the placeholder drawable itself is loaded, so the header image
        // never keeps the previous story's picture.
        if (value.embedded.wpFeaturedmedia.isNotEmpty()) {
            Glide.with(this)
                    .applyDefaultRequestOptions(
                            RequestOptions().placeholder(R.drawable.placeholder)
                    )
                    .load(value.embedded.wpFeaturedmedia[0].sourceUrl)
                    .into(findViewById<ImageView>(R.id.imgNewsDetail))
        } else {
            Glide.with(this)
                    .applyDefaultRequestOptions(
                            RequestOptions().placeholder(R.drawable.placeholder)
                    )
                    .load(R.drawable.placeholder)
                    .into(findViewById<ImageView>(R.id.imgNewsDetail))
        }

        // The play icon shows only for video stories that carry an embed; non-video stories also
        // hide wvVideo so a previous video frame does not stay on screen.
        if (value.format == "video") {

            if (value.metadata.mvp_video_embed.isNotEmpty()) {
                findViewById<ImageView>(R.id.imgVideo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgVideo).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.imgVideo).visibility = View.GONE
            findViewById<WebView>(R.id.wvVideo).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvLabelDetail).text = value.embedded.wpTerm[0][0].name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvNewsHeading).text =
                    Html.fromHtml(value.title.rendered, Html.FROM_HTML_MODE_LEGACY)
        } else {
            findViewById<TextView>(R.id.tvNewsHeading).text = Html.fromHtml(value.title.rendered)
        }

        // The date string is parsed in the device's default zone, then that zone's offset is
        // added. Example with the device at +5:30: "T10:00:00" parses to 04:30 UTC, adding 5:30
        // gives 10:00 UTC, and formatting in Asia/Kolkata prints 03:30 PM IST. An empty string or
        // a parse failure falls back to the current time.
        val dateString = value.dateGmt
        var date: Date
        if (TextUtils.isEmpty(dateString)) {
            date = Date()
        } else {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            try {
                var orgDate = simpleDateFormat.parse(dateString)
                date = Date(
                        orgDate.time +
                                TimeZone.getTimeZone(Calendar.getInstance().timeZone.id).getOffset(orgDate.time)
                )
            } catch (e: ParseException) {
                date = Date()
                e.printStackTrace()
            }
        }
        var strDate = ""
        try {
            // The formatter is pinned to Asia/Kolkata, so the printed time does not depend on the
            // device zone; " IST" is appended as plain text.
            strDate = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH).run {
                timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                format(date)
            } + " IST"
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DateTimeUtils", "getStringFromDate : ${Unit} ")
        }
        findViewById<TextView>(R.id.tvNewsDate).text = strDate
        // Only the &#39; entity is turned into an apostrophe before the HTML is handed to the
        // WebView.
        var newsHtmlData = value.content.rendered.replace("&#39;", "'")

        // JavaScript is enabled so scripts inside the story body can run; link taps go through the
        // NewsWebViewClient set in onCreate.
        findViewById<WebView>(R.id.wvNewsDetail).settings.apply {
            javaScriptEnabled = true
        }
        // A null base URL means relative links in the body have no site to resolve against.
        findViewById<WebView>(R.id.wvNewsDetail).loadDataWithBaseURL(
                null,
                newsHtmlData,
                "text/html",
                "UTF-8",
                null
        )
        // When a next story exists, the blank spacer is hidden and the card shows that story's
        // video badge, image, label and heading; otherwise the whole card is hidden and the spacer
        // takes its place.
        if (nextPosition != 0) {
            var next = listOfNews.get(nextPosition)
            findViewById<View>(R.id.viewBlank).visibility = View.GONE

            // To show Next video according Next news
            if (next.format == "video") {
                findViewById<ImageView>(R.id.imgNextVideo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgNextVideo).visibility = View.GONE
            }


            if (next.embedded.wpFeaturedmedia.isNotEmpty()) {
                Glide.with(this)
                        .applyDefaultRequestOptions(
                                RequestOptions().placeholder(R.drawable.placeholder)
                        )
                        .load(next.embedded.wpFeaturedmedia[0].sourceUrl)
                        .into(findViewById<SelectableRoundedImageView>(R.id.ivNewsNextDetail))
            } else {
                Glide.with(this)
                        .applyDefaultRequestOptions(
                                RequestOptions().placeholder(R.drawable.placeholder)
                        )
                        .load(R.drawable.placeholder)
                        .into(findViewById<SelectableRoundedImageView>(R.id.ivNewsNextDetail))
            }
            findViewById<TextView>(R.id.tvnewsnextLabel).text = next.embedded.wpTerm[0][0].name
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvnewsHeading).text =
                        Html.fromHtml(next.title.rendered, Html.FROM_HTML_MODE_LEGACY)
            } else {
                findViewById<TextView>(R.id.tvnewsHeading).text =
                        Html.fromHtml(next.title.rendered)
            }
        } else {
            findViewById<RelativeLayout>(R.id.rlNextView).visibility = View.GONE
            findViewById<View>(R.id.viewBlank).visibility = View.VISIBLE
        }
        findViewById<ScrollView>(R.id.scvNewsDetail).visibility = View.VISIBLE
    }


    /**
     * The intent is checked in a fixed order: KEY_NEWS_ID first, then NEWSLIST with POSITION, and
     * anything else is treated as an app link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        // The banner request registers a test device id taken from string resources.
        val adRequest = AdRequest.Builder().addTestDevice(getString(R.string.testDeviceId)).build()
        findViewById<AdView>(R.id.adView).loadAd(adRequest)
        findViewById<WebView>(R.id.wvNewsDetail).webViewClient = NewsWebViewClient()
        findViewById<ImageView>(R.id.imgFacebook).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgTwitter).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgInstagram).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgEmail).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgWhatsapp).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgDetailBack).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlNextView).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgVideo).setOnClickListener(this)

        var config =
                AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()
        // The interstitial load is asynchronous, and its result goes to InterstitialAdLoadCallback
        // rather than being returned here.
        InterstitialAd.load(
                this,
                getString(R.string.full_screen_ad),
                config,
                InterstitialAdLoadCallback(this)
        )

        // Because the load above finishes later, this check sees only an ad already stored in
        // interstitialAd when onCreate reaches it.
        if (interstitialAd != null) {
            // Hand the callback to the already loaded full screen ad
            interstitialAd!!.fullScreenContentCallback = FullScreenAdCallback(this)
        }

        // The observer is added only when none is attached, so one NewsDetailObserver receives
        // post results.
        if (!newsVM.postDetailResult.hasObservers())
            newsVM.postDetailResult.observe(this, NewsDetailObserver(this))

        Log.d("DeepLink", "check intent")
        intent?.let {
            Log.d("DeepLink", "check news id")
            if (it.hasExtra("KEY_NEWS_ID")) {
                // The story and next card stay hidden until a fetched story is bound, since
                // bindNewsDetail makes the scroll view visible again.
                findViewById<ScrollView>(R.id.scvNewsDetail).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlNextView).visibility = View.GONE
                this.newsId = it.getStringExtra("KEY_NEWS_ID")!!
                Log.d("DeepLink", "news id = $newsId")
                newsVM.loadPostById(newsId)
            } else if (intent.hasExtra("NEWSLIST") && intent.hasExtra("POSITION")) {
                // Unchecked cast: the extra must hold a serializable ArrayList of NewsBean.
                // computeNextPosition runs before binding because bindNewsDetail reads
                // nextPosition.
                listOfNews = intent.getSerializableExtra("NEWSLIST") as ArrayList<NewsBean>
                newsCount = listOfNews.size
                currentposition = intent.getIntExtra("POSITION", 0)
                computeNextPosition()
                currentNews = listOfNews[currentposition]
                bindNewsDetail(listOfNews[currentposition])
            } else {
                // Opened from an app link: the slug is the path after the site host
                val appLinkData: String = intent.data.toString()
                // The text after the first occurrence of the host is trimmed of slashes, so a path
                // /some-story/ gives the slug some-story. A link without the host leaves shareData
                // with one element, and index 1 throws.
                val shareData = appLinkData.split("newsportal.example")
                var slug = shareData[1].trim('/')
                newsVM.loadPostBySlug(slug)
            }
        }
    }


    /**
     * Routes link taps in the story body. A URL containing "http" opens in an external app through
     * ACTION_VIEW, while any other URL is swallowed. Both cases return true, so the WebView itself
     * never navigates away from the story.
     */
    class NewsWebViewClient : WebViewClient() {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (!request.url.toString().contains("http") && !request.url.toString().contains(
                            "https"
                    )
            ) return true
            view.context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = request.url })
            return true
        }
    }

    /**
     * Each branch compares the tapped view with the result of findViewById, so only the listed
     * controls react and any other view does nothing.
     */
    override fun onClick(view: View) {
        var isAppInstalled: Boolean
        if (view == findViewById<ImageView>(R.id.imgFacebook)) {
            // Looks for an installed app that accepts plain-text ACTION_SEND and whose lowercased
            // package name contains the Facebook package, then pins the intent to it. If none
            // matches, the link goes to the web sharer page through ACTION_VIEW instead.
            val urlToShare: String = currentNews!!.link
            val facebookMessengerIntent = Intent(Intent.ACTION_SEND)
            facebookMessengerIntent.type = "text/plain"
            facebookMessengerIntent.putExtra(Intent.EXTRA_TEXT, urlToShare)
            val resInfos: List<ResolveInfo> = packageManager.queryIntentActivities(facebookMessengerIntent, 0)
            val resolveInfo: Iterator<ResolveInfo> = resInfos.iterator()
            isAppInstalled = false
            while (resolveInfo.hasNext()) {
                val info: ResolveInfo = resolveInfo.next()
                val pname: String = info.activityInfo.packageName.toLowerCase()
                if (pname.contains("com.facebook.katana")) {
                    facebookMessengerIntent.setPackage(info.activityInfo.packageName)
                    isAppInstalled = true
                    break
                }
            }
            if (!isAppInstalled) {
                val sharerURL = "https://www.facebook.com/sharer/sharer.php?u=$urlToShare"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerURL))
                startActivity(intent)
            } else {
                startActivity(facebookMessengerIntent)
            }
        } else if (view == findViewById<ImageView>(R.id.imgTwitter)) {
            // Same pattern as the Facebook branch, matched on the Twitter package name, with the
            // web share page as fallback.
            val urlToShare: String = currentNews!!.link
            val twitterMessageIntent = Intent(Intent.ACTION_SEND)
            twitterMessageIntent.type = "text/plain"
            twitterMessageIntent.putExtra(Intent.EXTRA_TEXT, urlToShare)
            val resInfos: List<ResolveInfo> =
                packageManager.queryIntentActivities(twitterMessageIntent, 0)
            val resolveInfo: Iterator<ResolveInfo> = resInfos.iterator()
            isAppInstalled = false
            while (resolveInfo.hasNext()) {
                val info: ResolveInfo = resolveInfo.next()
                val pname: String = info.activityInfo.packageName.toLowerCase()
                if (pname.contains("com.twitter.android")) {
                    twitterMessageIntent.setPackage(info.activityInfo.packageName)
                    isAppInstalled = true
                    break
                }
            }
            if (!isAppInstalled) {
                val sharerURL = "https://twitter.com/share?url=$urlToShare"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerURL))
                startActivity(intent)
            } else {
                startActivity(twitterMessageIntent)
            }
        } else if (view == findViewById<ImageView>(R.id.imgInstagram)) {
            val url = "www.instagram.com/example.newsroom/"
            val i = Intent(Intent.ACTION_VIEW)
            if (!url.contains("http://")) {
                i.setData(Uri.parse("http://" + url))
            } else {
                i.setData(Uri.parse(url))
            }
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i, null)
            } else {
                Toast.makeText(
                    this,
                    "No Intent available to handle this action.",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (view == findViewById<ImageView>(R.id.imgEmail)) {
            val emailAddress = getString(R.string.sendEmailaddress)
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the address
            // comes from string resources.
            val i = Intent(Intent.ACTION_SENDTO)
            i.setData(Uri.parse("mailto:$emailAddress"))
            if (i.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(i, "share with"), null)
            } else {
                Toast.makeText(
                    this,
                    "No Intent available to handle this action.",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (view == findViewById<ImageView>(R.id.imgWhatsapp)) {
            // Same matching pattern again for the WhatsApp package, falling back to the wa.me web
            // link with the story link as text.
            val urlToShare: String = currentNews!!.link
            val whatsAppIntent = Intent(Intent.ACTION_SEND)
            whatsAppIntent.type = "text/plain"
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, urlToShare)
            val resInfos: List<ResolveInfo> = packageManager.queryIntentActivities(whatsAppIntent, 0)
            val resolveInfo: Iterator<ResolveInfo> = resInfos.iterator()
            isAppInstalled = false
            while (resolveInfo.hasNext()) {
                val info: ResolveInfo = resolveInfo.next()
                val pname: String = info.activityInfo.packageName.toLowerCase()
                if (pname.contains("com.whatsapp")) {
                    whatsAppIntent.setPackage(info.activityInfo.packageName)
                    isAppInstalled = true
                    break
                }
            }
            if (!isAppInstalled) {
                val sharerURL = "https://wa.me/?text=$urlToShare"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sharerURL))
                startActivity(intent)
            } else {
                startActivity(whatsAppIntent)
            }
        } else if (view == findViewById<ImageView>(R.id.imgDetailBack)) {
            navigateBack()
        } else if (view == findViewById<RelativeLayout>(R.id.rlNextView)) {
            // Blanking, stopping and pausing wvVideo halts any video of the current story before
            // the next story is bound.
            findViewById<WebView>(R.id.wvVideo).loadUrl("")
            findViewById<WebView>(R.id.wvVideo).stopLoading()
            findViewById<WebView>(R.id.wvVideo).onPause()
            // Advances within listOfNews: the next story becomes current, and a new next index is
            // computed before binding.
            currentposition = nextPosition
            computeNextPosition()
            currentNews = listOfNews[currentposition]
            bindNewsDetail(listOfNews[currentposition])
        } else if (view == findViewById<ImageView>(R.id.imgVideo)) {
            // Passes the current story to VideoWebviewActivity as the NEWSMODEL extra.
            val intent = Intent(this, VideoWebviewActivity::class.java).putExtra("NEWSMODEL",currentNews)
            startActivity(intent)
        }
    }

    /**
     * The next index is currentposition + 1 while that stays inside the list, else 0. Example with
     * 5 stories: position 3 gives 4, and position 4 gives 0, which hides the next card.
     */
    private fun computeNextPosition() {
        nextPosition = if (newsCount - 1 >= currentposition + 1) {
            currentposition + 1
        } else {
            0
        }
    }

    /**
     * A non-blank newsId means the screen was opened for a single story by id, so MainActivity is
     * started before finishing to leave the reader in the app; list and app-link launches just
     * finish.
     */
    private fun navigateBack() {
        if (!newsId.isNullOrBlank() && newsId.isNotEmpty()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            finish()
        }
    }

    /**
     * The back key follows the same rule as the toolbar back button.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Only the KEY_NEWS_ID extra is handled here; list or app-link intents delivered to the
     * running activity are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (it.hasExtra("KEY_NEWS_ID")) {
                findViewById<ScrollView>(R.id.scvNewsDetail).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlNextView).visibility = View.GONE
                // Storing the id also makes navigateBack return to MainActivity for this story.
                this.newsId = it.getStringExtra("KEY_NEWS_ID")!!
                newsVM.loadPostById(newsId)
            }
        }
    }
}
