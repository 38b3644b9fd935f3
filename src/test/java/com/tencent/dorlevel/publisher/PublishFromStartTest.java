package com.tencent.dorlevel.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/** From home: the publish button, the text post entry, a post written and published to the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PublishFromStartTest {

    @Test
    public void textPostIsPublishedFromHome() {
        NavigationActivity home = AppStart.home();
        // The storage permission the app asks for after the privacy terms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        // The QQ SDK stand-in never signs in: a returning QQ user is signed in with the backend as the app does,
        // one who passed the community exam before (the right the app keeps from the server).
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-publisher");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        assertTrue(LoginManager.isLogin());
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);

        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.post).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), open.getComponent().getClassName());

        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, open).setup().get();
        AppStart.idle();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("Written from the home screen.");
        publisher.findViewById(R.id.btn_publish).performClick();
        for (int i = 0; i < 20 && !publisher.isFinishing(); i++) {
            AppStart.idle();
        }
        assertTrue(publisher.isFinishing());
        List<Store.Post> posts = Backend.started().store().posts();
        assertEquals(1, posts.size());
        assertEquals("Written from the home screen.", posts.get(0).content);
        assertEquals(qq.getUin(), posts.get(0).uid);
    }
}
