package com.tencent.dorlevel.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.publisher.PublisherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DebugScreenFromStartTest {

    /** The publisher's title, typed and cleared, opens the debug screen with the device's figures and the config. */
    @Test
    public void clearedTitleOpensDebugScreen() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        // A signed-in user (publishing needs one).
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-debug");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.post).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, open).setup().get();
        AppStart.idle();
        EditText title = publisher.findViewById(R.id.post_title_editor);
        // the debug screen shows the common config as the backend served it, which comes on the app's WNS request thread
        AppStart.waitFor(() -> CommonConfig.instance.configJson() != null && CommonConfig.instance.configJson().has("title_bar_wrong_model"));
        title.setText("A");
        title.setText("");
        AppStart.idle();

        Intent debug = shadowOf(publisher).getNextStartedActivity();
        assertEquals(DebugSettingActivity.class.getName(), debug.getComponent().getClassName());
        DebugSettingActivity screen = Robolectric.buildActivity(DebugSettingActivity.class, debug).setup().get();
        AppStart.idle();
        String text = ((TextView) screen.findViewById(R.id.text)).getText().toString();
        // The device's figures, then the app's common config.
        assertTrue(text, text.contains("systemAviliableRamMem: ") && text.contains("\"title_bar_wrong_model\""));
    }
}
