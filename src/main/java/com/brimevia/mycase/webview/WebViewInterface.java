/*
 * Bridges page JavaScript to native code: once this object is registered with a WebView, each
 * method marked @JavascriptInterface can be called from the page, and each call goes to a storage
 * helper, to Firebase Analytics or to a device query. init, setLocale and setModel store the
 * locale and model ids through LocalizationSP and ModelSP. login and logout keep one user id in
 * UserSP. logEvent turns a JSON string into a Bundle before logging it. The Context given to the
 * constructor supplies the analytics instance and the app-rating call.
 */
package com.brimevia.mycase.webview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brimevia.mycase.webview.common.AppVersion;
import com.brimevia.mycase.webview.common.AppRate;
import com.brimevia.mycase.webview.storage.LocalizationSP;
import com.brimevia.mycase.webview.storage.ModelSP;
import com.brimevia.mycase.webview.storage.UserSP;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewInterface {
    public static final String TAG = "AnalyticsWebInterface";

    private final FirebaseAnalytics mAnalytics;
    final Context mContext;

    public WebViewInterface(Context c) {
        mContext = c;
        mAnalytics = FirebaseAnalytics.getInstance(c);
    }

    @JavascriptInterface
    public void init(String country_id, String language_id, String model_id) {
        LocalizationSP.SaveLocalization(country_id, language_id);
        ModelSP.SaveModelId(model_id);
    }

    @JavascriptInterface
    public void setLocale(String country_id, String language_id) {
        LocalizationSP.SaveLocalization(country_id,language_id);
    }

    @JavascriptInterface
    public void setModel(String model_id) {
        ModelSP.SaveModelId(model_id);
    }

    /**
     * The first id is kept. Once an id is stored, further logins are ignored until logout deletes
     * it, so login("a") then login("b") leaves "a" stored.
     */
    @JavascriptInterface
    public void login(String user_id) {
        if (UserSP.getUserId() == null) {
            UserSP.SaveUserId(user_id);
        }
    }

    @JavascriptInterface
    public void logout() {
        String user_id = UserSP.getUserId();
        if (user_id != null) {
            //User SignOut and delete User Id from SharedPreferences
            UserSP.DeleteUserId();
        }
    }

    /** Log Event*/
    @JavascriptInterface
    public void logEvent(String event, String json) {
        LOGD("logEvent:" + event);
        mAnalytics.logEvent(event, bundleFromJson(json));
    }

    /** Set Property*/
    @JavascriptInterface
    public void setUserProperty(String key, String value) {
        LOGD("setUserProperty:" + key);
        mAnalytics.setUserProperty(key, value);
    }

    /** Converting JSON to Bundle parameters*/
    private Bundle bundleFromJson(String json) {
        // Null or empty input gives an empty Bundle, and so does unparsable JSON below, so
        // logEvent always logs the event even when its parameters are lost.
        if (TextUtils.isEmpty(json)) {
            return new Bundle();
        }
        Bundle bundle = new Bundle();
        try {
            JSONObject root = new JSONObject(json);
            Iterator<String> iter = root.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Object object = root.get(key);
                // Only String, Integer and Double values are copied. For
                // {"n":3,"p":1.5,"ok":true}, n becomes an int, p becomes a double, and ok is
                // skipped with a warning.
                if (object instanceof String) {
                    bundle.putString(key, (String) object);
                } else if (object instanceof Integer) {
                    bundle.putInt(key, (Integer) object);
                } else if (object instanceof Double) {
                    bundle.putDouble(key, (Double) object);
                } else {
                    Log.w(TAG, "Value for key " + key + " not one of [String, Integer, Double]");
                }
            }
            return bundle;
        } catch (JSONException e) {
            Log.w(TAG, "Failed to parse JSON, returning empty Bundle.", e);
            return new Bundle();
        }
    }

    @JavascriptInterface
    public void rate() {
        AppRate.rate(mContext);
    }

    @JavascriptInterface
    public String getAppVersion() {
        return AppVersion.getAppVersion();
    }

    @JavascriptInterface
    public String getAndroidModel() {
        return Build.MODEL;
    }

    private void LOGD(String message) {
    }
}
