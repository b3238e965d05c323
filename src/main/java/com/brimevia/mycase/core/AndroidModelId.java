/*
 * Reads the secure ANDROID_ID setting string through the context's content resolver.
 */
package com.brimevia.mycase.core;

import android.content.Context;
import android.provider.Settings;

public class AndroidModelId {
    public static String getAndroidModelID(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
