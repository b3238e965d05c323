/*
 * Reads the device's ANDROID_ID from secure settings through the given Context's content resolver.
 */
package com.brimevia.mycase.webview.common;

import android.content.Context;
import android.provider.Settings;

public class AppDeviceId {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
