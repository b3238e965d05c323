package com.brimevia.mycase.webview.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppRate {

    /**
     * Opens the app's listing in the store app.
     */
    public static void rate(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
