package com.tencent.qqlive.mediaad.view.preroll.float_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.ona.protocol.jce.AdFormInfo;
import com.tencent.qqlive.ona.protocol.jce.AdFormInputFieldInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pre-roll ad's float form input dialog: an empty field is refused and the dialog stays open; a filled one
 * goes to the form and closes the dialog. A field without a limit keeps its whole text after a limited field was
 * shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FloatFormInputDialogTest {
    @Test
    public void confirmHandsOnFilledTextOnly() {
        final NavigationActivity home = AppStart.home();
        final List<String> confirmed = new ArrayList<>();
        FloatFormInputDialogHelper helper = helperOn(home, confirmed);
        helper.showInputDialog(1, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(confirmed.isEmpty());

        ((EditText) dialog.findViewById(R.id.float_form_input_edittext)).setText("Li Lei");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("1:Li Lei"), confirmed);
    }

    @Test
    public void unlimitedFieldAfterLimitedOneKeepsItsText() {
        final NavigationActivity home = AppStart.home();
        FloatFormInputDialogHelper helper = helperOn(home, new ArrayList<String>());
        AdFormInfo form = new AdFormInfo();
        form.inputFieldArray = new ArrayList<>();
        form.inputFieldArray.add(new AdFormInputFieldInfo("name", "", "", "", 4, ""));
        form.inputFieldArray.add(new AdFormInputFieldInfo("address", "", "", "", 0, ""));
        helper.updateAdInfo(form);

        helper.showInputDialog(1, "");
        helper.showInputDialog(2, "Han Meimei Road");
        EditText edit = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.float_form_input_edittext);
        assertEquals("Han Meimei Road", edit.getText().toString());
    }

    private static FloatFormInputDialogHelper helperOn(final NavigationActivity home, final List<String> confirmed) {
        return new FloatFormInputDialogHelper(new FloatFormInputDialogHelper.IFormInputListener() {
            @Override
            public Context getDialogContext() {
                return home;
            }

            @Override
            public void onConfirm(int textAreaId, String inputContent) {
                confirmed.add(textAreaId + ":" + inputContent);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSoftKeyboardOpened() {
            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });
    }
}
