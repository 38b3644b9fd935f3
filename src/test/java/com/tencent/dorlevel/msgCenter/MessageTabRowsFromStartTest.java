package com.tencent.dorlevel.msgCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.im.conversation.ChatData;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.MsgEntranceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After the start, the message tab's rows (a conversation, 43; the entrance header, 47) come from its register. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MessageTabRowsFromStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void conversationAndEntranceRowsBindTheirData() {
        NavigationActivity home = AppStart.home();
        FrameLayout parent = new FrameLayout(home);

        BaseViewHolder chat = ViewHolderFactory.create(home, parent, 43);
        assertTrue(chat instanceof ChatItemViewHolder);
        ChatData conversation = new ChatData(null);
        conversation.setName("Aki");
        conversation.setLastMessageSummary("see you");
        conversation.setUnreadNum(120L);
        chat.bindData(conversation);
        assertEquals("Aki", ((TextView) chat.itemView.findViewById(R.id.chat_item_name)).getText().toString());
        assertEquals("see you", ((TextView) chat.itemView.findViewById(R.id.chat_item_summary)).getText().toString());
        assertEquals("99+", ((TextView) chat.itemView.findViewById(R.id.chat_item_unread)).getText().toString());

        BaseViewHolder header = ViewHolderFactory.create(home, parent, 47);
        assertTrue(header instanceof MsgEntranceViewHolder);
        MsgEntranceData entrance = new MsgEntranceData();
        entrance.setChatUnReadNum(4L);
        header.bindData(entrance);
        TextView chatUnread = header.itemView.findViewById(R.id.chat_unread);
        assertEquals(View.VISIBLE, chatUnread.getVisibility());
        assertEquals("4", chatUnread.getText().toString());
        assertEquals(View.GONE, header.itemView.findViewById(R.id.notice_unread).getVisibility());
    }
}
