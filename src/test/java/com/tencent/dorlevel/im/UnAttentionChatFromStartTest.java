package com.tencent.dorlevel.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.im.conversation.ChatData;
import com.tencent.dorlevel.im.conversation.ConversationUtils;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.message.im.ChatActivity;
import com.tencent.dorlevel.msgCenter.ChatItemClickBehavior;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** From home: a chat from a user not followed is folded into one row; that row opens the list of such chats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class UnAttentionChatFromStartTest {

    @Test
    public void chatFromUserNotFollowedIsListed() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-unattention");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        // An author the user does not follow writes to the user.
        Backend.started().store().imSend(10001, qq.getUin(), "Hi, do you draw too?", System.currentTimeMillis() / 1000);

        // The message centre (route "MessageCenter"), signed in: the screen logs in to the IM service.
        Router.INSTANCE.build(Router.INSTANCE.getAbsoluteUrl("MessageCenter"), null).go(home);
        NavigationActivity centre = Robolectric.buildActivity(NavigationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The message tab's rows: chats with users not followed fold into one row.
        List<ChatData> rows = new ArrayList<>();
        for (int i = 0; i < 40 && rows.isEmpty(); i++) {
            AppStart.idle();
            rows = ConversationUtils.INSTANCE.getAllConversations(true, TIMManagerExt.getInstance().getConversationList());
        }
        assertEquals(1, rows.size());
        assertEquals("unAttentionIdentify", rows.get(0).getIdentify());
        new ChatItemClickBehavior().onItemViewClick(new View(centre), rows.get(0), 0, centre);
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(UnAttentionChatListActivity.class.getName(), next.getComponent().getClassName());

        UnAttentionChatListActivity page = Robolectric.buildActivity(UnAttentionChatListActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.chat_list);
        for (int i = 0; i < 40 && (list.getAdapter().getItemCount() < 1
                || !"Author Rivera".equals(((ChatData) rowData(list)).getName())); i++) {
            AppStart.idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Author Rivera", ((TextView) row.findViewById(R.id.chat_item_name)).getText().toString());
        assertEquals("Hi, do you draw too?", ((TextView) row.findViewById(R.id.chat_item_summary)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.chat_item_unread)).getText().toString());

        // The row opens the chat with that author.
        row.performClick();
        Intent chat = null;
        for (int i = 0; i < 40 && chat == null; i++) {
            AppStart.idle();
            chat = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(chat);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    private static Object rowData(RecyclerView list) {
        return ((com.tencent.dorlevel.im.chat.ConversationAdapter<?>) list.getAdapter()).getItem(0);
    }
}
