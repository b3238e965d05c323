package com.brimevia.mycase.webview.common;

public class AppVersion {

    /**
     * 앱 Version 리턴.
     */
    public static String getAppVersion() {
        // The result is "android::" followed by the version part.
        return "android" + "::" + "";
    }
}
