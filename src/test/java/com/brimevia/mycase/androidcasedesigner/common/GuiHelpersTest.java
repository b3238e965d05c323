/*
 * Tests GuiHelpers against a MainActivity that hosts the views and dialogs. It covers
 * mandatory-field checks, e-mail validation, list-style inputs, and toast and dialog text, which
 * is read back through Robolectric shadows.
 */
package com.brimevia.mycase.androidcasedesigner.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.brimevia.mycase.androidcasedesigner.R;
import com.brimevia.mycase.androidcasedesigner.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuiHelpersTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own activity, already
     * created and resumed.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void mandatoryInputGetsErrorAndFocusOnlyWhileEmpty() {
        EditText input = new EditText(activity);
        // A new EditText is empty, so the check returns false, sets the mandatory-data message as
        // the error and moves focus to the field.
        assertFalse(GuiHelpers.CheckMandatoryInput(input));
        assertEquals(activity.getString(R.string.msgMandatoryData), input.getError().toString());
        assertTrue(input.isFocused());

        // Once the field has text, the check passes and clears the earlier error.
        input.setText("Anna");
        assertTrue(GuiHelpers.CheckMandatoryInput(input));
        assertNull(input.getError());
    }

    @Test
    public void emailMustBeWholeAddress() {
        assertTrue(GuiHelpers.isValidEmail("anna@example.com"));
        // Text around a valid address must fail, so the match has to cover the whole string, and
        // null returns false instead of throwing.
        assertFalse(GuiHelpers.isValidEmail("mail anna@example.com"));
        assertFalse(GuiHelpers.isValidEmail(null));
    }

    @Test
    public void listInputTakesClicksInsteadOfFocus() {
        EditText input = new EditText(activity);
        GuiHelpers.setUpListInput(input);
        // The field is not focusable, so a tap does not start editing, but it stays clickable so
        // it still receives the tap.
        assertFalse(input.isFocusable());
        assertTrue(input.isClickable());
    }

    @Test
    public void toastsAndDialogShowTheirText() {
        GuiHelpers.showToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The resource-id overload resolves the string through the given context.
        GuiHelpers.showToast(activity, R.string.msgMandatoryData);
        assertEquals(activity.getString(R.string.msgMandatoryData), ShadowToast.getTextOfLatestToast());

        GuiHelpers.openDialog(activity, "Order", "Your case is on its way");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Order", shadowOf(dialog).getTitle().toString());
        assertEquals("Your case is on its way", shadowOf(dialog).getMessage().toString());
        // The dialog carries a single positive button labelled OK.
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
