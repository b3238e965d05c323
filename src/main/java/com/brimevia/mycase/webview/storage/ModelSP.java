/*
 * Saves, reads and clears the model id in prefs_model_id under Constants.SP_MODEL_ID. getModelId
 * returns null until a value is saved.
 */
package com.brimevia.mycase.webview.storage;

import android.content.SharedPreferences;

import com.brimevia.mycase.androidcasedesigner.MyCaseDesignerApplication;

public class ModelSP {
    private static SharedPreferences.Editor editor;

    /*
    *Save Model Id
    * */
    public static void SaveModelId(String model_id) {
        editor = MyCaseDesignerApplication.prefs_model_id.edit();
        editor.putString(Constants.SP_MODEL_ID, model_id);
        editor.apply();
    }

    /*
    *Get Model Id
    * */
    public static String getModelId() {
        String model_id = MyCaseDesignerApplication.prefs_model_id.getString(Constants.SP_MODEL_ID, null);// getting String
        return model_id;
    }

    /*
    *Delete Model Id
    * */
    public static void DeleteModelId() {
        // clear() empties the whole preferences object, so any other key stored there is lost too.
        editor = MyCaseDesignerApplication.prefs_model_id.edit();
        editor.clear();
        editor.apply();
    }
}
