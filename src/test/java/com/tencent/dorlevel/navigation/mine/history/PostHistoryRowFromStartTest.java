package com.tencent.dorlevel.navigation.mine.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.history.adapter.ProfileHistoryAdapter;
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostHistoryAudioViewHolder;
import com.tencent.dorlevel.navigation.mine.history.viewholder.PostHistoryTextViewHolder;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.PostData;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the start, a read post of the history page gets its row type from the page's adapter and its row from the
 * history register (FeedsStep): the post history row shows the post and its author, and a tap on the author opens
 * the author's page; an audio post's row plays the audio in its media slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PostHistoryRowFromStartTest {
    @Test
    public void postRowShowsThePostAndTheAuthorOpensTheirPage() throws Exception {
        NavigationActivity home = AppStart.home();
        ProfileDynamicItemData post = new ProfileDynamicItemData();
        post.setPostType(2);
        post.setTitle("Night Market");
        post.setContent("Lanterns over the river");
        post.getPostAuthor().setNick("Lin");
        post.setAuthor(4242L);
        post.setPriseCount(7L);
        post.setHistoryTimeString("2026-12-17");
        ProfileHistoryAdapter adapter = new ProfileHistoryAdapter();
        adapter.setAdapterData(Collections.<BaseData>singletonList(post));
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), adapter.getItemViewType(0));
        assertTrue(holder instanceof PostHistoryTextViewHolder);
        holder.bindData(post, 0, null);
        assertNotNull(find(holder.itemView, "Night Market"));
        assertNotNull(find(holder.itemView, "Lanterns over the river"));
        assertNotNull(find(holder.itemView, "Lin"));
        assertNotNull(find(holder.itemView, "2026-12-17"));
        assertNotNull(find(holder.itemView, "7"));

        holder.itemView.findViewById(R.id.su_post_cover).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4242L, started.getLongExtra("uin", 0L));
    }

    @Test
    public void audioRowShowsTheAudioWithItsTitleAndLength() throws Exception {
        NavigationActivity home = AppStart.home();
        ProfileDynamicItemData post = new ProfileDynamicItemData();
        post.setPostType(4);
        post.setTitle("Rain Song");
        post.getAudioList().add(new PostData.Audio("a1", "http://127.0.0.1/rain.mp3", "", 95L));
        ProfileHistoryAdapter adapter = new ProfileHistoryAdapter();
        adapter.setAdapterData(Collections.<BaseData>singletonList(post));
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), adapter.getItemViewType(0));
        assertTrue(holder instanceof PostHistoryAudioViewHolder);
        holder.bindData(post, 0, null);
        View audio = holder.itemView.findViewById(R.id.post_audio_view);
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertNotNull(find(audio, "Rain Song"));
        assertNotNull(find(audio, "01:35"));
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
