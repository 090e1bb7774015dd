/*
 * Tests SearchFragment, reached from the home toolbar's search action. It covers blank queries, a
 * query with no matches, network failure, results opened into the article screen, a second search
 * replacing the first, and an empty later page. The same fragment and views are reused throughout,
 * and the view model's search LiveData is read directly to check what the server returned. The
 * static service swapped in for the offline case is restored in finally before the successful
 * searches.
 */
package com.app.khabargujarat;

import static com.app.khabargujarat.HomeFeedTest.snackbarShows;
import static com.app.khabargujarat.HomeFeedTest.text;
import static com.app.khabargujarat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.khabargujarat.network.WebServices;
import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import app.home.SearchFragment;
import app.network.response.WebServiceClient;

/** J8 search from the home screen's search action. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchByKeyboardAndIconShowsResultsOrNoNewsFound() throws Exception {
        TestSupport.awaitServer();
        TestSupport.forgetSnackbars();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the home feed to finish loading before switching screens, so no pending load
        // is left behind.
        waitFor("home feed", () -> home.allNews.size() == 20);
        shadowOf(activity).clickMenuItem(R.id.menuSearch);
        waitFor("search screen", () -> activity.findViewById(R.id.tvsearch) != null);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        EditText query = activity.findViewById(R.id.tvsearch);
        View icon = activity.findViewById(R.id.imgSearch);
        RecyclerView results = activity.findViewById(R.id.rvNews);

        // A whitespace-only query sent by both the keyboard action and the icon must start no
        // search, so the search result LiveData is still null.
        query.setText("  ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        icon.performClick();
        waitFor("idle", () -> true);
        assertNull(search.getNewsVM().getSearchResult().getValue());

        // A query with no matches shows the empty-state image and the no_news_found text instead
        // of results.
        query.setText("zzzz");
        icon.performClick();
        waitFor("no news found", () -> activity.findViewById(R.id.imgNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.no_news_found), text(activity, R.id.txtError));

        WebServices service = WebServiceClient.service;
        WebServiceClient.service = HomeFeedTest.unreachableService();
        try {
            query.setText("monsoon");
            icon.performClick();
            waitFor("no internet snackbar", () -> snackbarShows(activity, "No internet connection"));
        } finally {
            WebServiceClient.service = service;
        }

        // The keyboard's search action runs the same search as the icon; this query returns three
        // posts.
        query.setText("cricket");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> results.getVisibility() == View.VISIBLE && results.getChildCount() > 0);
        assertEquals(3, results.getAdapter().getItemCount());
        assertEquals("Cricket final: latest update", HomeFeedTest.texts(results, R.id.tvNewsHeading).get(0));

        // Tapping the first result opens the article, and its next card names the related
        // key-facts post.
        results.getChildAt(0).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Cricket final: latest update", text(detail, R.id.tvNewsHeading));
        assertEquals("Cricket final: key facts", text(detail, R.id.tvnewsHeading));

        // A new query replaces the previous results instead of adding to them, so the count stays
        // at three.
        query.setText("navratri festival");
        icon.performClick();
        waitFor("second results", () -> results.getVisibility() == View.VISIBLE
                && HomeFeedTest.texts(results, R.id.tvNewsHeading).contains("Navratri festival: latest update"));
        assertEquals(3, results.getAdapter().getItemCount());

        // An empty later page keeps the earlier results: the list stays visible and still holds
        // three items.
        search.getNewsVM().searchPosts("zzzz", 2); // a later page that comes back empty
        waitFor("empty later page", () -> search.getNewsVM().getSearchResult().getValue().data != null
                && search.getNewsVM().getSearchResult().getValue().data.getAsJsonArray().size() == 0);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(3, results.getAdapter().getItemCount());
    }
}
