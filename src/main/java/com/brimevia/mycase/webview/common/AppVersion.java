package com.brimevia.mycase.webview.common;

import com.brimevia.mycase.androidcasedesigner.BuildConfig;

public class AppVersion {

    /**
     * 앱 Version 리턴.
     */
    public static String getAppVersion() {
        // The result is "android::" followed by the manifest's versionName.
        return "android" + "::" + BuildConfig.VERSION_NAME;
    }
}
