package com.app.khabargujarat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.khabargujarat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (not a test): launches the app the way the launcher does against the stand-in server,
 * lets the home feed load, prints the texts the home screen shows and writes a screenshot of it to
 * target/home-screen.png. Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.awaitServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists when the feed is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rvNewsHome);
        // Answers reach the adapter through the main looper, which waitFor idles between checks; a
        // plain sleep here would never see the feed fill.
        TestSupport.waitFor("the home feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        long imagesDue = System.currentTimeMillis() + 2000;
        // The condition only checks the clock, but going through waitFor keeps idling the looper,
        // so image loads posted in these two seconds get delivered.
        TestSupport.waitFor("the images", () -> System.currentTimeMillis() > imagesDue);

        View screen = activity.getWindow().getDecorView();
        print(activity.findViewById(R.id.fragment_container));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder must
        // already exist there or the stream fails to open.
        try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home-screen.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, since its children are
        // never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
