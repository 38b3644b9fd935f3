package com.tencent.dorlevel.navigation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/** From home, a followed author's page: the follow button asks to confirm in a sheet, whose red button unfollows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class UnfollowFromStartTest {

    @Test
    public void theSheetsButtonUnfollows() {
        NavigationActivity home = AppStart.home();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-unfollow");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        Store store = Backend.started().store();
        store.follow(qq.getUin(), 10001, true);

        Router.INSTANCE.buildRelative("userCenter?uin=10001", null).go(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), open.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.tv_profile_name);
        AppStart.waitFor(() -> name.getText().length() != 0);
        // The profile page shows its title bar (back button, centre title) over its content, which scrolls under it.
        View bar = profile.findViewById(R.id.title_container);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(bar.findViewById(R.id.center_text));
        profile.findViewById(R.id.profile_follow_container).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's red row, which holds the button's words.
        View unfollow = find(sheet.getWindow().getDecorView(), "取消关注");
        assertNotNull(unfollow);
        ((View) unfollow.getParent()).performClick();
        AppStart.waitFor(() -> !store.follows(qq.getUin(), 10001));
        assertFalse(store.follows(qq.getUin(), 10001));
        assertFalse(sheet.isShowing());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
