/*
 * Key names for SharedPreferences entries. UserSP and ModelSP store their ids under SP_USER_ID and
 * SP_MODEL_ID.
 */
package com.brimevia.mycase.webview.storage;

public class Constants {

    /**
     * Shared Preferences Caches
     */
    public static final String SP_DEVICE_ID = "cache_device_id";
    public static final String SP_USER_ID = "cache_user_id";
    public static final String SP_MODEL_ID = "cache_model_id";
    public static final String SP_LOCALIZATION = "cache_localization";

}
