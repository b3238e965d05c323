/*
 * Static helpers shared by screens for form input and user messages. A text field can be made
 * tap-only for picker-style lists, checked for emptiness with an inline error, or tested as an
 * email address. Short toasts and a one-button alert dialog report results to the user. Device
 * image size constants and a percent factor are kept here for layout arithmetic.
 */
package com.brimevia.mycase.androidcasedesigner.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brimevia.mycase.androidcasedesigner.R;

public class GuiHelpers {

    public final static float DEVICE_IMAGE_HEIGHT = 770f;
    public final static float DEVICE_IMAGE_WIDTH = 570f;

    /**
     * Multiplying by this converts a percentage to a fraction, so 25 * PERCENT is 0.25.
     */
    public final static float PERCENT = 1f/100f;


    /**
     * Turning off both focus modes keeps the soft keyboard from opening, while clickable lets a
     * click listener open a list choice instead.
     */
    public static void setUpListInput(final View inputToSetUp) {

        inputToSetUp.setFocusable(false);

        inputToSetUp.setFocusableInTouchMode(false);
        inputToSetUp.setClickable(true);
    }

    public static boolean IsEmptyInput(final TextView inputToValidate) {
        return inputToValidate.getText().length() == 0;
    }

    /**
     * Returns false for an empty field, setting the mandatory-data error and moving focus there;
     * otherwise clears any earlier error and returns true.
     */
    public static boolean CheckMandatoryInput(final TextView inputToValidate) {
        boolean validationSuccess = true;
        if(IsEmptyInput(inputToValidate)) {
            inputToValidate.setError(inputToValidate.getContext().getString(R.string.msgMandatoryData));
            inputToValidate.requestFocus();
            validationSuccess = false;
        } else {
            inputToValidate.setError(null);
        }

        return validationSuccess;
    }

    public static void showToast(final Context context, final String toastMessage) {
        Toast toast = Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(final Context context, int resourceStringId) {
        Toast toast = Toast.makeText(context, resourceStringId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The "OK" button has no listener, so it just dismisses the dialog.
     */
    public static void openDialog(final Activity activity, final String title, final String text) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(text)
                .setPositiveButton("OK", null);
        builder.show();
    }

    /**
     * Null gives false instead of reaching the matcher; other text must fully match the platform
     * email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
