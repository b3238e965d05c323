/*
 * Robolectric tests that follow the app's launch path and check how the designer page is set up.
 * The launch test resolves the launcher activity through the package manager and runs the splash
 * through its delay on the paused main looper. It then builds whatever activity the splash started
 * and checks that it is WebViewActivity. The other tests build WebViewActivity and MainActivity
 * directly, and webViewOf is shared with WebViewInterfaceTest.
 */
package com.brimevia.mycase.androidcasedesigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.brimevia.mycase.androidcasedesigner.activities.MainActivity;
import com.brimevia.mycase.androidcasedesigner.common.Splash;
import com.brimevia.mycase.webview.WebViewInterface;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Takes the first child of the content frame, which for WebViewActivity is the WebView it
     * passed to setContentView; if the first child is not a WebView, the cast throws
     * ClassCastException.
     */
    public static WebView webViewOf(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The README's start command runs this: Android's launch of the app, as far as the page. */
    @Test
    public void launcherSplashOpensDesignerPageAfterTwoSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest, instead of naming Splash, checks that Splash
        // really is the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(Splash.class, splash.getClass());

        // At 1900 ms nothing has started yet, and another 100 ms reaches 2000 ms, where the splash
        // starts the next activity and finishes, so the delay is pinned from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Unlike peekNextStartedActivity above, getNextStartedActivity removes the intent it
        // returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        // The started intent is replayed through Robolectric, because starting an activity in a
        // test does not create it.
        Activity page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        assertEquals(WebViewActivity.class, page.getClass());
        // Prints the loaded URL for the start command's output; no assertion rests on it.
        System.out.println("Reached " + page.getClass().getName() + " showing "
                + shadowOf(webViewOf(page)).getLastLoadedUrl());
    }

    @Test
    public void designerPageHasJavaScriptAndBridge() {
        WebView webView = webViewOf(Robolectric.buildActivity(WebViewActivity.class).setup().get());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getJavascriptInterface(WebViewInterface.TAG) instanceof WebViewInterface);
        // This is the designer_url resource value in the test build.
        assertEquals("http://localhost/designer/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void mainActivityOpensUnderAppCompatTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
