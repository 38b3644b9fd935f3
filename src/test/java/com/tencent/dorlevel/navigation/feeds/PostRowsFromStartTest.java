package com.tencent.dorlevel.navigation.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.EpochAudioView;
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostAudioViewHolder;
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.PostTextViewHolder;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Home's recommend feed shows a text post (its title and text) and an audio post (its player, with the
 * post's audio and detail page for the float ball, and its length), and a tap on the text post opens its
 * detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PostRowsFromStartTest {
    @Test
    public void textAndAudioPostsShowAndOpen() throws Exception {
        NavigationActivity home = AppStart.home();

        RecyclerView.ViewHolder audio = row(home, "Sea shanty, sung");
        assertTrue(audio instanceof PostAudioViewHolder);
        EpochAudioView player = audio.itemView.findViewById(R.id.media_cover);
        assertTrue(player.getSource(), player.getSource().endsWith("/audio/200003.m4a"));
        assertEquals("200003", player.getPostId());
        assertEquals(((PostData) ((BaseViewHolder<?>) audio).getData2()).getDetailURL(),
                player.getExtraInfo().getString("detailUrl"));
        assertEquals("01:35", ((TextView) audio.itemView.findViewById(R.id.count)).getText().toString());
        assertEquals("Sea shanty, sung", ((TextView) audio.itemView.findViewById(R.id.post_title)).getText().toString());

        RecyclerView.ViewHolder text = row(home, "Tide tables");
        assertTrue(text instanceof PostTextViewHolder);
        assertEquals("High water at six, low water at noon.",
                ((TextView) text.itemView.findViewById(R.id.post_content)).getText().toString());
        text.itemView.performClick();
        AppStart.idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), detail.getComponent().getClassName());
        String url = detail.getStringExtra("url");
        assertTrue(url, url.matches("http://.*/web/post\\.html\\?id=200004.*"));
    }

    /** The holder of the recommend feed's row showing the post titled title, scrolling down to it. */
    private static RecyclerView.ViewHolder row(NavigationActivity home, String title) {
        View root = home.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
            for (int c = 0; feed != null && c < feed.getChildCount(); c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                Object data = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getData2() : null;
                if (data instanceof PostData && title.equals(((PostData) data).getPostTitle())) {
                    return holder;
                }
            }
            if (feed != null && i > 5) {
                feed.scrollBy(0, 600);
            }
        }
        assertNotNull(title, null);
        return null;
    }
}
