/*
 * Stores the country and language ids together in the prefs_localization preferences and reads
 * each back, returning null when none was saved. Writes go through a shared static editor and
 * apply(), so reads see new values at once while the disk write happens in the background.
 */
package com.brimevia.mycase.webview.storage;

import android.content.SharedPreferences;

import com.brimevia.mycase.androidcasedesigner.MyCaseDesignerApplication;

public class LocalizationSP {
    private static SharedPreferences.Editor editor;
    private static final String SP_COUNTRY_ID = "country_id";
    private static final String SP_LANGUAGE_ID = "language_id";

    /*
    *Save Localization
    * */
    public static void SaveLocalization(String country_id,
                                        String language_id) {
        editor = MyCaseDesignerApplication.prefs_localization.edit();
        editor.putString(SP_COUNTRY_ID, country_id);
        editor.putString(SP_LANGUAGE_ID, language_id);
        editor.apply();
    }

    /*
   *Get Country Id
   * */
    public static String getCountryId() {
        String country_id = MyCaseDesignerApplication.prefs_localization.getString(SP_COUNTRY_ID, null);// getting String
        return country_id;
    }

    /*
   *Get Language Id
   * */
    public static String getLanguageId() {
        String language_id = MyCaseDesignerApplication.prefs_localization.getString(SP_LANGUAGE_ID, null);// getting String
        return language_id;
    }

    /*
    *Delete Localization
    * */
    public static void DeleteLocalization() {
        // clear() removes every key in this preferences object, not just the two ids, and
        // afterwards both getters return null.
        editor = MyCaseDesignerApplication.prefs_localization.edit();
        editor.clear();
        editor.apply();
    }
}
