/*
 * Opens three private preference files once, when the process starts, and publishes them in static
 * fields so that code without a Context can read and write them.
 */
package com.brimevia.mycase.androidcasedesigner;

import android.app.Application;
import android.content.SharedPreferences;

import com.brimevia.mycase.webview.storage.Constants;

/**
 * Opens the preference files that LocalizationSP, ModelSP and UserSP read and write.
 */
public class MyCaseDesignerApplication extends Application {

    /**
     * These stay null until onCreate runs, so any read that happens before the Application is
     * created gets null.
     */
    public static SharedPreferences prefs_localization;
    public static SharedPreferences prefs_model_id;
    public static SharedPreferences prefs_user_id;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs_localization = getSharedPreferences(Constants.SP_LOCALIZATION, MODE_PRIVATE);
        prefs_model_id = getSharedPreferences(Constants.SP_MODEL_ID, MODE_PRIVATE);
        prefs_user_id = getSharedPreferences(Constants.SP_USER_ID, MODE_PRIVATE);
    }
}
