package com.tencent.dorlevel.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.jce.wup.UniAttribute;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.push.WnsPushService;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.raftlog.feedback.R;
import com.tencent.raftlog.feedback.RFLFeedbackActivity;
import com.tencent.raftlog.feedback.RFLFeedbackResultActivity;
import com.tencent.wns.ipc.AbstractPushService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.Store;

/**
 * From the app's start, once the log platform has dyed the user's logs (its push through the WNS channel), the
 * feedback screen sends the user's words with the app's log to the backend and the result screen shows its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedbackFromStartTest {
    @Test
    public void feedbackIsSentWithTheLogAndItsNumberShown() throws Exception {
        Backend.started().serveUploadSite();
        NavigationActivity home = dyedHome();

        // The feedback screen's route; the user describes the problem and submits.
        Router.INSTANCE.buildRelative("MiranaFeedback", null).go(home);
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(RFLFeedbackActivity.class.getName(), open.getComponent().getClassName());
        RFLFeedbackActivity feedback = Robolectric.buildActivity(RFLFeedbackActivity.class, open).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_desc)).setText("Pages stop loading after chapter 3");
        feedback.findViewById(R.id.submitter).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            AppStart.idle();
            next = shadowOf(feedback).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                next = null; // Android's own request (no screen of the app) is passed over, as the start command does
            }
        }
        assertNotNull(next);
        assertEquals(RFLFeedbackResultActivity.class.getName(), next.getComponent().getClassName());

        List<Store.Feedback> sent = Backend.started().store().feedback();
        assertEquals(1, sent.size());
        assertEquals("Pages stop loading after chapter 3", sent.get(0).content);
        assertEquals("1000641", sent.get(0).appId);
        assertEquals(String.valueOf(AccountUtil.LoginState.getUid()), sent.get(0).uid);
        // The log sent holds what the app logged since the dyeing, the route that opened this screen among it.
        assertTrue(sent.get(0).log, sent.get(0).log.contains("boodo://dorlevel.tencent.com/MiranaFeedback"));
        RFLFeedbackResultActivity result = Robolectric.buildActivity(RFLFeedbackResultActivity.class, next).setup().get();
        assertEquals(sent.get(0).seq, ((TextView) result.findViewById(R.id.feedback_seq)).getText().toString());
    }

    /**
     * Home, with the user signed in with QQ and the user's logs dyed by the log platform for an hour (its push
     * through the WNS channel): the app's logger then keeps what the app logs.
     */
    static NavigationActivity dyedHome() throws Exception {
        NavigationActivity home = AppStart.home();
        // The user signs in with QQ (the log platform dyes a signed-in user's logs).
        LoginManager.login(home);
        ShadowDialog.getLatestDialog().findViewById(com.tencent.dorlevel.R.id.login_qq).performClick();
        AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
        AppStart.idle();
        // The log platform dyes this user's logs for an hour: its push through the WNS channel.
        UniAttribute dye = new UniAttribute();
        dye.setEncodeName("utf-8");
        dye.put("title", "VasDebug");
        dye.put("int32_appid", "1000641");
        dye.put("cmd", "dyeing");
        dye.put("expireTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        dye.put("level", "1");
        Intent delivery = AbstractPushService.pushIntent(new Intent(home, WnsPushService.class), dye.encode());
        Robolectric.buildService(WnsPushService.class, delivery).create().startCommand(0, 1);
        shadowOf(ThreadManager2.INSTANCE.getWnsPushHandler().getLooper()).idle();
        AppStart.idle();
        return home;
    }
}
