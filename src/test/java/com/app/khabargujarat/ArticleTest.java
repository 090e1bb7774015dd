/*
 * Exercises NewsDetailActivity against the test server. It covers opening an article from a push
 * open, an app link and an id extra, the screen's error snackbars, the share icons and the video
 * screen. setUp waits for the server and clears remembered snackbars before each test. Intents the
 * screen fires are captured with shadowOf(...).getNextStartedActivity instead of being started, so
 * each test builds the next activity from the captured intent itself. Tests that swap the static
 * WebServiceClient.service restore it in finally, because later tests share that field.
 */
package com.app.khabargujarat;

import static com.app.khabargujarat.HomeFeedTest.snackbarShows;
import static com.app.khabargujarat.HomeFeedTest.text;
import static com.app.khabargujarat.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.app.khabargujarat.models.NewsBean;
import com.khabargujarat.R;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import app.network.response.WebServiceClient;
import com.app.khabargujarat.network.WebServices;

/** J5 article by id or link, J6 share buttons, J7 video. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    /**
     * Set fresh in setUp; push handlers start activities through this context, so their intents
     * are read from its shadow.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.awaitServer();
        TestSupport.forgetSnackbars();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a push-open result whose payload's additional data holds only post_id, so the article
     * shown depends on that one key.
     */
    private static OSNotificationOpenResult pushWith(String postId) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("post_id", postId);
        return result;
    }

    /**
     * Runs the full lifecycle with setup(), then polls until the detail scroll view is visible.
     * The article loads asynchronously, so callers read headings only after this returns.
     */
    private static NewsDetailActivity open(Intent intent) throws Exception {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        waitFor("article shown", () -> detail.findViewById(R.id.scvNewsDetail).getVisibility() == View.VISIBLE);
        return detail;
    }

    private NewsDetailActivity openById(String id) throws Exception {
        return open(new Intent(app, NewsDetailActivity.class).putExtra("KEY_NEWS_ID", id));
    }

    @Test
    public void articleByPushAndByAppLink() throws Exception {
        // The opened-handler is taken by reflection from the SDK's init builder, so the test
        // drives the same object registered at startup rather than a new instance.
        Field field = OneSignal.getCurrentOrNewInitBuilder().getClass().getDeclaredField("mNotificationOpenedHandler");
        field.setAccessible(true);
        ((OneSignal.NotificationOpenedHandler) field.get(OneSignal.getCurrentOrNewInitBuilder()))
                .notificationOpened(pushWith("120"));
        // The handler starts the article through the application context, so the intent is taken
        // from the application's shadow, not from an activity.
        NewsDetailActivity byHandler = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Monsoon rains: key facts", text(byHandler, R.id.tvNewsHeading));
        assertEquals("Sports", text(byHandler, R.id.tvLabelDetail));

        ((BaseApplication) app).notificationOpened(pushWith("101"));
        assertEquals("Port expansion: what happens next", text(open(shadowOf(app).getNextStartedActivity()), R.id.tvNewsHeading));
        ((BaseApplication) app).notificationOpened(pushWith(" "));
        // A post_id of only a space must start nothing, so no started activity is queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://newsportal.example/civic-polls-key-facts-115/"));
        // Resolving the link through the package manager first proves the manifest's filter sends
        // it to NewsDetailActivity; only then is the activity built with the link.
        assertEquals(NewsDetailActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        assertEquals("Civic polls: key facts", text(open(link), R.id.tvNewsHeading));
    }

    @Test
    public void articleLoadServerErrorAndNetworkFailure() throws Exception {
        // Id 999 makes the server answer with an error whose message appears in the snackbar as
        // sent. An unknown link slug instead yields the app's own no_news_found string.
        NewsDetailActivity missing = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(app, NewsDetailActivity.class).putExtra("KEY_NEWS_ID", "999")).setup().get();
        waitFor("error snackbar", () -> snackbarShows(missing, "Invalid post ID."));
        NewsDetailActivity unknownLink = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://newsportal.example/no-such-post/"))).setup().get();
        waitFor("no news snackbar", () -> snackbarShows(unknownLink, unknownLink.getString(R.string.no_news_found)));

        WebServices service = WebServiceClient.service;
        // With the unreachable service, the same id-based load fails at connect time and must
        // produce the no-internet snackbar instead of an article.
        WebServiceClient.service = HomeFeedTest.unreachableService();
        try {
            NewsDetailActivity offline = Robolectric.buildActivity(NewsDetailActivity.class,
                    new Intent(app, NewsDetailActivity.class).putExtra("KEY_NEWS_ID", "120")).setup().get();
            waitFor("no internet snackbar", () -> snackbarShows(offline, "No internet connection"));
        } finally {
            WebServiceClient.service = service;
        }
    }

    private static void install(ShadowPackageManager pm, String pkg, String action, String type, String scheme)
            throws Exception {
        // Registers a fake app for a package, with an activity named pkg + ".Main".
        // CATEGORY_DEFAULT is added because implicit intents passed to startActivity match only
        // filters carrying that category.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) filter.addDataType(type);
        if (scheme != null) filter.addDataScheme(scheme);
        // The filter is attached to a component, so the component is registered with the shadow
        // package manager first.
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void shareButtonsStartSharerOrAppMailtoAndInstagram() throws Exception {
        NewsDetailActivity detail = openById("130");
        String link = "https://newsportal.example/monsoon-rains-latest-update-130/";
        int[] icons = {R.id.imgFacebook, R.id.imgTwitter, R.id.imgWhatsapp};
        String[] sharers = {"https://www.facebook.com/sharer/sharer.php?u=", "https://twitter.com/share?url=",
                "https://wa.me/?text="};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        // With none of the three apps installed, each icon falls back to an ACTION_VIEW of the web
        // sharer URL with the article link appended.
        for (int i = 0; i < icons.length; i++) {
            detail.findViewById(icons[i]).performClick();
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(sharers[i] + link, started.getDataString());
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Once a plain-text SEND handler exists for each icon's package, the same clicks switch to
        // ACTION_SEND aimed at that package, with the bare link as EXTRA_TEXT.
        for (String pkg : packages) install(pm, pkg, Intent.ACTION_SEND, "text/plain", null);
        for (int i = 0; i < icons.length; i++) {
            detail.findViewById(icons[i]).performClick();
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, started.getAction());
            assertEquals(packages[i], started.getPackage());
            assertEquals(link, started.getStringExtra(Intent.EXTRA_TEXT));
        }

        // With a mailto handler installed, the email icon wraps a SENDTO intent in a chooser; the
        // inner intent is unwrapped from EXTRA_INTENT to check its address.
        install(pm, "com.example.mail", Intent.ACTION_SENDTO, null, "mailto");
        detail.findViewById(R.id.imgEmail).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:contact@newsportal.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // A handler for http views is installed before the click so the icon's view intent has
        // somewhere to resolve; the test then checks the URL it carries.
        install(pm, "com.example.browser", Intent.ACTION_VIEW, null, "http");
        detail.findViewById(R.id.imgInstagram).performClick();
        assertEquals("http://www.instagram.com/example.newsroom/", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void playIconOpensEmbedAndBackWalksWebHistory() throws Exception {
        // Post 127 carries a video embed, so its play icon is shown and opens VideoWebviewActivity
        // with the article passed as NEWSMODEL.
        NewsDetailActivity detail = openById("127");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgVideo).getVisibility());
        detail.findViewById(R.id.imgVideo).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoWebviewActivity.class.getName(), intent.getComponent().getClassName());

        VideoWebviewActivity video = Robolectric.buildActivity(VideoWebviewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) video.findViewById(R.id.wvVideo));
        // The video screen loads the URL taken from the embed markup, not the article link.
        assertEquals("https://news-portal.example/embed/127", web.getLastLoadedUrl());
        // Reuses the serialized article from the captured intent and swaps its first embed for an
        // iframe with no src. With no URL to extract, the web view is never loaded, so the last
        // loaded URL stays null.
        NewsBean noSrc = (NewsBean) intent.getSerializableExtra("NEWSMODEL");
        noSrc.getMetadata().getMvp_video_embed().set(0, "<iframe width=\"560\"></iframe>");
        VideoWebviewActivity blank = Robolectric.buildActivity(VideoWebviewActivity.class,
                new Intent(app, VideoWebviewActivity.class).putExtra("NEWSMODEL", noSrc)).setup().get();
        assertNull(shadowOf((WebView) blank.findViewById(R.id.wvVideo)).getLastLoadedUrl());

        // Two history entries give the web view one step back. The first tap of the back icon goes
        // back in history and keeps the activity open; the second, with no earlier entry left,
        // finishes it.
        web.pushEntryToHistory("https://news-portal.example/embed/127");
        web.pushEntryToHistory("https://news-portal.example/embed/127.mp4");
        video.findViewById(R.id.imgBackVideoView).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(video.isFinishing());
        video.findViewById(R.id.imgBackVideoView).performClick();
        assertTrue(video.isFinishing());
    }
}
