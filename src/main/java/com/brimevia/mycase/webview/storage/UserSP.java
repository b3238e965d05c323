/*
 * Holds the signed-in user's id in prefs_user_id. WebViewInterface.login writes it only when
 * getUserId returns null, and logout removes it.
 */
package com.brimevia.mycase.webview.storage;

import android.content.SharedPreferences;

import com.brimevia.mycase.androidcasedesigner.MyCaseDesignerApplication;

public class UserSP {

    private static SharedPreferences.Editor editor;

    /*
    *Save User Id
    * */
    public static void SaveUserId(String user_id) {
        editor = MyCaseDesignerApplication.prefs_user_id.edit();
        editor.putString(Constants.SP_USER_ID, user_id);
        editor.apply();
    }

    /*
    *Get User Id
    * */
    public static String getUserId() {
        String user_Id = MyCaseDesignerApplication.prefs_user_id.getString(Constants.SP_USER_ID, null);// getting String
        return user_Id;
    }

    /*
    *Delete User Id on Sign Out time
    * */
    public static void DeleteUserId() {
        // clear() wipes every key in prefs_user_id, after which getUserId returns null and login
        // can store a new id.
        editor = MyCaseDesignerApplication.prefs_user_id.edit();
        editor.clear();
        editor.apply();
    }
}
