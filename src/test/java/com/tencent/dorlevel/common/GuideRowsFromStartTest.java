package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.MyChannelTabManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.ChannelData;
import com.tencent.nijigen.navigation.feeds.data.FeedbackGuideData;
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.FeedbackGuideViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.NewTabGuideViewHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the feeds register makes the guide rows: the feedback guide (2026) shows its notice and
 * button; the new-tab guide (2027) names the new channel, and its delete button drops the channel shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class GuideRowsFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void feedbackGuideShowsItsNotice() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<FeedbackGuideData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2026);
        assertTrue(String.valueOf(holder), holder instanceof FeedbackGuideViewHolder);
        holder.bindData(new FeedbackGuideData(), 0, Collections.emptyList());

        assertTrue(find(holder.itemView, home.getString(R.string.feed_back_notice)));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.feedback_guide_btn).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newTabGuideNamesTheChannelAndDeleteDropsIt() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<ChannelData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2027);
        assertTrue(String.valueOf(holder), holder instanceof NewTabGuideViewHolder);
        ChannelData channel = new ChannelData(2027);
        channel.setBehavTabId("Cats");
        channel.setFlagImg("cats-tab");
        MyChannelTabManager.INSTANCE.setCurrentShowingTab(channel);
        holder.bindData(channel, 0, Collections.emptyList());

        assertEquals(home.getString(R.string.new_tab_guide, "Cats"),
                ((TextView) holder.itemView.findViewById(R.id.tab_guide_text)).getText().toString());
        holder.itemView.findViewById(R.id.tab_guide_delete).performClick();
        assertNull(MyChannelTabManager.INSTANCE.getCurrentShowingTab());
    }

    /** Whether a text view under view reads text. */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
