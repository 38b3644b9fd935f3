package com.tencent.dorlevel.message.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/** From home: the message centre's comment row, the commenter's page, a chat with them both ways. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ChatFromStartTest {

    @Test
    public void messageSentAndReplyShown() {
        NavigationActivity home = AppStart.home();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-chat");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        // The user passed the exam before: the app keeps the send right the server gave in its preferences.
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);
        Store store = Backend.started().store();
        long now = System.currentTimeMillis() / 1000;
        Store.Post post = store.post(qq.getUin(), 2, "", "A post to talk about", null, now - 60);
        store.comment(10001, post.postId, "Nice drawing!", now);

        // The interactions page, then the commenter's picture opens their page.
        Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl("interact"), null).go(home);
        InteractActivity page = Robolectric.buildActivity(InteractActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = page.findViewById(R.id.list);
        AppStart.waitFor(() -> !(rows.getAdapter() == null || rows.getAdapter().getItemCount() < 1));
        layout(rows);
        rows.getChildAt(0).findViewById(R.id.user_icon).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next(page)).setup().get();
        TextView name = profile.findViewById(R.id.tv_profile_name);
        AppStart.waitFor(() -> name.getText().length() != 0);
        assertEquals("Author Rivera", name.getText().toString());
        View message = profile.findViewById(R.id.profile_message_container);
        assertTrue(message.isShown() && message.getWidth() > 0 && message.getHeight() > 0);
        message.performClick();
        Intent chatIntent = next(profile);
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        AppStart.idle();

        ((EditText) chat.findViewById(R.id.chat_edit_view)).setText("Thank you!");
        View send = chat.findViewById(R.id.chat_send_btn);
        assertTrue(send.isShown() && send.getWidth() > 0 && send.getHeight() > 0);
        send.performClick();
        List<Store.ImMessage> got = new ArrayList<>();
        for (int i = 0; i < 40 && got.isEmpty(); i++) {
            AppStart.idle();
            got = store.imMessages(10001, 0);
        }
        assertEquals(1, got.size());
        assertEquals(qq.getUin(), got.get(0).from);
        assertEquals("Thank you!", got.get(0).text);

        // The commenter answers from their own device.
        store.imSend(10001, qq.getUin(), "You're welcome", now);
        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 40 && shown.size() < 2; i++) {
            AppStart.idle();
            layout(list);
            shown.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                // The user's own messages on the right, the other user's on the left.
                View row = list.getChildAt(c);
                boolean mine = row.findViewById(R.id.chat_item_right_panel).getVisibility() == View.VISIBLE;
                TextView text = row.findViewById(mine ? R.id.chat_item_right_msg : R.id.chat_item_left_msg)
                        .findViewById(R.id.chat_msg_text_item);
                if (text != null) {
                    shown.add((mine ? "me: " : "them: ") + text.getText());
                }
            }
        }
        List<String> expected = new ArrayList<>();
        expected.add("me: Thank you!");
        expected.add("them: You're welcome");
        assertEquals(expected, shown);
        // The title names the other user as the IM service knows them (a long name cut at 12 characters).
        assertEquals("Author River...", ((TextView) chat.findViewById(R.id.center_txt)).getText().toString());
    }

    @Test
    public void operationMessageWithPlainDetailShown() {
        NavigationActivity home = AppStart.home();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-chat-operation");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        ChatActivity.Companion.openChatActivity(home, "10001", null, null, null, null, ChatActivity.SOURCE_OF_USER_PROFILE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next(home)).setup().get();
        AppStart.idle();

        // The other user sends an operation message (type 10000) whose detail is plain text, not JSON.
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("{\"msgType\":\"10000\",\"detail\":\"See you\"}".getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().receive(TIMConversationType.C2C, "10001", message);
        AppStart.idle();
        RecyclerView list = chat.findViewById(R.id.chat_recycler_view);
        layout(list);
        assertEquals(1, list.getChildCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.chat_item_operation_title).getVisibility());
    }

    /** The activity started from from, waiting for it while the app's work runs. */
    private static Intent next(Activity from) {
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            AppStart.idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
