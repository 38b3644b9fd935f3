package com.tencent.dorlevel.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.Backend;

/**
 * From the Me tab's sign-in, an account the welcome pack is for is shown the pack's gifts as the backend lists them;
 * receiving it is kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class GiftFromStartTest {
    @After
    public void forgetTheQqUser() {
        System.clearProperty(Tencent.OPENID_PROPERTY);
    }

    @Test
    public void firstSignInListsTheWelcomePackAndReceivingItIsKept() throws Exception {
        NavigationActivity home = AppStart.home();
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(4).getCustomView().performClick();
        AppStart.idle();
        LoginManager.login(home);
        System.setProperty(Tencent.OPENID_PROPERTY, "qq-open-gift");
        ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();

        // The sign-in asks the backend for the account's gift pack and shows it.
        Dialog dialog = null;
        for (int i = 0; i < 60 && !(dialog instanceof GiftDialog && dialog.isShowing()); i++) {
            AppStart.idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(dialog), dialog instanceof GiftDialog);
        long uid = AccountUtil.LoginState.getUid();
        View root = dialog.getWindow().getDecorView();
        RecyclerView gifts = dialog.findViewById(R.id.gift_list);
        for (int i = 0; i < 5; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            AppStart.idle();
        }
        assertEquals(2, gifts.getAdapter().getItemCount());
        assertNotNull(find(gifts, "Reading voucher x 3"));
        assertNotNull(find(gifts, "Any paid chapter"));

        // The user takes the pack: the backend keeps it for the account, the dialog closes.
        dialog.findViewById(R.id.get_gift_btn).performClick();
        // the backend keeps the gift before it answers; its answer, on the app's request thread, closes the dialog
        for (int i = 0; i < 40 && (Backend.started().store().giftsOf(uid).isEmpty() || dialog.isShowing()
                || !GiftUtils.INSTANCE.hasReceiveGift()); i++) {
            AppStart.idle();
        }
        assertEquals(Collections.singleton(7), Backend.started().store().giftsOf(uid));
        assertFalse(dialog.isShowing());
        assertTrue(GiftUtils.INSTANCE.hasReceiveGift());
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
