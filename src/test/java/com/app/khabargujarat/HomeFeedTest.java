/*
 * Tests the home feed in MainActivity against the test server. It covers the category tab row, the
 * heading pager, the news list with its in-list banner slot and next-page loading, switching
 * categories, the empty and error states, and opening articles. startHome builds the activity,
 * then waits until the list has rows and three banners have arrived; the fields hold the views
 * each test reads. The static helpers texts, text, snackbarShows and unreachableService are shared
 * with ArticleTest and SearchTest.
 */
package com.app.khabargujarat;

import static com.app.khabargujarat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.khabargujarat.models.NewsBean;
import com.app.khabargujarat.models.NewsCategory;
import com.app.khabargujarat.network.WebServices;
import com.khabargujarat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.HomeFragment;
import app.network.response.WebServiceClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** J2 home feed, J3 category tabs, J4 article from the list and the heading pager. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private MainActivity activity;
    /**
     * Assigned in startHome from the fragment container; the tests read its lists, adapters and
     * view model directly.
     */
    private HomeFragment home;
    private RecyclerView tabs;
    private RecyclerView list;
    private ViewPager pager;

    @Before
    public void startHome() throws Exception {
        TestSupport.awaitServer();
        TestSupport.forgetSnackbars();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        tabs = activity.findViewById(R.id.rvNewsCategory);
        list = activity.findViewById(R.id.rvNewsHome);
        pager = activity.findViewById(R.id.indexImageViewPager);
        // Both conditions are needed: the list fills before the banners arrive, and the sixth-row
        // check needs all three banners.
        waitFor("home feed and banners", () -> list.getAdapter().getItemCount() > 0 && home.banners.size() == 3);
    }

    /**
     * Reads the text of view id from each attached child only. Rows not yet laid out are missing,
     * and a child without that id throws NullPointerException.
     */
    static List<String> texts(ViewGroup parent, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            out.add(((TextView) parent.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when a snackbar in the activity's window shows the message. */
    static boolean snackbarShows(Activity activity, String message) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the message, ignoring case, so
        // the loop keeps only a visible snackbar_text view and skips list rows or headings that
        // happen to match.
        activity.getWindow().getDecorView().findViewsWithText(views, message, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            if (v.getId() == com.google.android.material.R.id.snackbar_text && v.isShown()) return true;
        }
        return false;
    }

    /** The app's web service with every connection refused (a proxy on a closed port). */
    static WebServices unreachableService() {
        // Every request goes through an HTTP proxy on loopback port 1, where nothing listens, so
        // each call fails at connect time whatever the host in the base URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1))).build();
        // Built like the app's own client with the Gson converter, so only the transport differs
        // from the service it replaces.
        return new Retrofit.Builder().baseUrl("https://newsportal.example/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(WebServices.class);
    }

    @Test
    public void homeFeedShowsTabsPagerListBannersAndNextPage() throws Exception {
        // The first tab is the localized home label from resources; the other tab names come from
        // the server's categories.
        assertEquals(Arrays.asList(activity.getString(R.string.MenuHome), "Gujarat", "India", "Sports", "Business"),
                texts(tabs, R.id.tvNewsCategory));
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Cricket final: latest update", texts(pager, R.id.tvNewsHeading).get(0));
        // The list holds 15 rows after the first load; the later scroll expects 25, so the second
        // page appends ten.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Civic polls: latest update", texts(list, R.id.tvNewsHeading).get(0));

        // Position 5, the sixth row, carries the banner slot, whose pager shows the three banners
        // waited for in startHome.
        list.scrollToPosition(5);
        waitFor("6th row", () -> list.findViewHolderForAdapterPosition(5) != null);
        View sixth = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(View.VISIBLE, sixth.findViewById(R.id.rlAds).getVisibility());
        assertEquals(3, ((ViewPager) sixth.findViewById(R.id.adsViewPager)).getAdapter().getCount());

        // Scrolling far past the end reaches the last row, which triggers loading the next page.
        list.scrollBy(0, 100000);
        waitFor("page 2 appended", () -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void categoryTabShowsItsPostsAndHomeTabTheMixedFeed() throws Exception {
        // Child 1 is the first server category. Its feed replaces the list with eight posts and
        // hides the heading pager, and every post's first term in its first taxonomy group must be
        // that category.
        tabs.getChildAt(1).performClick();
        waitFor("Gujarat posts", () -> list.getAdapter().getItemCount() == 8);
        assertEquals(View.GONE, pager.getVisibility());
        for (NewsBean bean : home.getNewsAdapter().getNewsList()) {
            assertEquals("Gujarat", bean.getEmbedded().getWpTerm().get(0).get(0).getName());
        }
        assertEquals("Gujarat", texts(list, R.id.tvNewsCategoty).get(0));

        // The home tab brings back the mixed feed, the pager and the same first heading as before.
        tabs.getChildAt(0).performClick();
        waitFor("mixed feed", () -> list.getAdapter().getItemCount() == 15);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals("Civic polls: latest update", texts(list, R.id.tvNewsHeading).get(0));
    }

    @Test
    public void emptyPageServerErrorAndNetworkFailure() throws Exception {
        View noData = activity.findViewById(R.id.imgNoDataFound);
        // Calls the category listener directly with a category that has no tab. Its empty page
        // shows the no-data image with the no_news_found text.
        home.getNewsCategoryAdapter().getListener().onNewsCategory(new NewsCategory("1", "Uncategorized", "category", false));
        waitFor("empty state", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_news_found), text(activity, R.id.txtError));

        tabs.getChildAt(0).performClick();
        waitFor("mixed feed", () -> noData.getVisibility() == View.GONE);
        // Page 3 is past the server's last page. The server's error message appears in the
        // snackbar as sent, and the no-data image is shown again.
        home.getNewsVM().loadPosts(3);
        waitFor("error snackbar", () -> snackbarShows(activity,
                "The page number requested is larger than the number of pages available."));
        assertEquals(View.VISIBLE, noData.getVisibility());

        WebServices service = WebServiceClient.service;
        WebServiceClient.service = unreachableService();
        try {
            // The category load through the unreachable service must end in the no-internet
            // snackbar; the finally block restores the shared static service.
            tabs.getChildAt(1).performClick();
            waitFor("no internet snackbar", () -> snackbarShows(activity, "No internet connection"));
        } finally {
            WebServiceClient.service = service;
        }
    }

    @Test
    public void articleFromListAndHeadingPagerWithNextCard() throws Exception {
        // Tapping the first row's fill area opens the article. The detail shows the category
        // label, heading, formatted date, and body loaded with loadDataWithBaseURL, and the
        // lower-case tvnewsHeading card names the next list item.
        list.getChildAt(0).findViewById(R.id.rlNewsFill).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("India", text(detail, R.id.tvLabelDetail));
        assertEquals("Civic polls: latest update", text(detail, R.id.tvNewsHeading));
        assertEquals("Mar 14, 2024 06:05 AM IST", text(detail, R.id.tvNewsDate));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wvNewsDetail)).getLastLoadDataWithBaseURL().data
                .contains("<strong>Civic polls: latest update</strong> reported from our India desk."));
        assertEquals("River bridge: latest update", text(detail, R.id.tvnewsHeading));

        // The next card moves the screen to that article, and the card then advances to the item
        // after it.
        detail.findViewById(R.id.rlNextView).performClick();
        assertEquals("River bridge: latest update", text(detail, R.id.tvNewsHeading));
        assertEquals("Sports", text(detail, R.id.tvLabelDetail));
        assertEquals("Startup fund: latest update", text(detail, R.id.tvnewsHeading));

        // The first pager page opens its own article, and that screen's next card names a
        // different post.
        pager.getChildAt(0).performClick();
        NewsDetailActivity fromPager = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Cricket final: latest update", text(fromPager, R.id.tvNewsHeading));
        assertEquals("Monsoon rains: latest update", text(fromPager, R.id.tvnewsHeading));
    }
}
