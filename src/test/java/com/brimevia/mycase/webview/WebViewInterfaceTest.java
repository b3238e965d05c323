/*
 * Drives WebViewInterface through the very object that WebViewActivity registered on its WebView.
 * It then checks the effects in the preference stores, in the log and in started intents.
 * Analytics calls are written to the log under the FirebaseAnalytics tag, so the tests read the
 * latest entry there.
 */
package com.brimevia.mycase.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.brimevia.mycase.androidcasedesigner.AppTest;
import com.brimevia.mycase.androidcasedesigner.WebViewActivity;
import com.brimevia.mycase.webview.storage.LocalizationSP;
import com.brimevia.mycase.webview.storage.ModelSP;
import com.brimevia.mycase.webview.storage.UserSP;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each call goes to the bridge that WebViewActivity registered, as the page makes it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewInterfaceTest {
    private WebViewActivity activity;
    private WebViewInterface bridge;

    @Before
    public void openDesignerPage() {
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Taking the bridge from the WebView, instead of constructing one, ties the tests to the
        // activity's own registration and context.
        bridge = (WebViewInterface) shadowOf(AppTest.webViewOf(activity)).getJavascriptInterface(WebViewInterface.TAG);
    }

    /**
     * Returns the newest FirebaseAnalytics log message; it throws IndexOutOfBoundsException if
     * nothing has been logged under that tag.
     */
    private static String lastAnalyticsLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void localeAndModelAreStoredReplacedAndCleared() {
        // init stores country, language and model in one call.
        bridge.init("de", "en", "iphone-15");
        assertEquals("de", LocalizationSP.getCountryId());
        assertEquals("en", LocalizationSP.getLanguageId());
        assertEquals("iphone-15", ModelSP.getModelId());

        bridge.setLocale("fr", "fr");
        // A null model clears the stored model instead of saving anything.
        bridge.setModel(null);
        assertEquals("fr", LocalizationSP.getCountryId());
        assertNull(ModelSP.getModelId());

        bridge.setModel("pixel-9");
        // The stores' own delete methods clear what the bridge wrote.
        ModelSP.DeleteModelId();
        LocalizationSP.DeleteLocalization();
        assertNull(ModelSP.getModelId());
        assertNull(LocalizationSP.getLanguageId());
    }

    @Test
    public void loginKeepsTheFirstUserUntilLogout() {
        bridge.login("u1");
        // A second login while a user is stored is ignored, and only logout clears the stored id
        // so that another one can be saved.
        bridge.login("u2");
        assertEquals("u1", UserSP.getUserId());

        bridge.logout();
        assertNull(UserSP.getUserId());
        bridge.login("u2");
        assertEquals("u2", UserSP.getUserId());
    }

    @Test
    public void logEventKeepsStringIntegerAndDoubleValues() {
        // Only the string, integer and double values reach the Bundle; the boolean shared is left
        // out and named in the bridge's own log.
        bridge.logEvent("design_saved", "{\"color\":\"red\",\"layers\":3,\"zoom\":1.5,\"shared\":true}");
        String logged = lastAnalyticsLog();
        assertTrue(logged, logged.startsWith("event design_saved Bundle[{"));
        assertTrue(logged, logged.contains("color=red") && logged.contains("layers=3") && logged.contains("zoom=1.5"));
        assertFalse(logged, logged.contains("shared"));
        assertTrue(ShadowLog.getLogsForTag(WebViewInterface.TAG).get(0).msg.contains("key shared"));

        bridge.setUserProperty("plan", "pro");
        assertEquals("user property plan=pro", lastAnalyticsLog());
    }

    @Test
    public void logEventWithEmptyOrMalformedJsonHasNoParameters() {
        // Empty or truncated JSON gives an empty Bundle instead of an error, so the event is still
        // logged.
        bridge.logEvent("opened", "");
        assertEquals("event opened Bundle[{}]", lastAnalyticsLog());
        bridge.logEvent("closed", "{\"color\":");
        assertEquals("event closed Bundle[{}]", lastAnalyticsLog());
    }

    @Test
    public void rateOpensTheStoreListing() {
        bridge.rate();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // This is the market details URI for this package, started from the activity.
        assertEquals("market://details?id=com.brimevia.mycase.androidcasedesigner", intent.getDataString());
    }

    @Test
    public void versionAndModelComeFromTheAppAndDevice() throws Exception {
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertFalse(versionName.isEmpty());
        // The version name from the package info is prefixed with android::, while the model is
        // Build.MODEL unchanged.
        assertEquals("android::" + versionName, bridge.getAppVersion());
        assertEquals(Build.MODEL, bridge.getAndroidModel());
    }
}
