package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the single-row recommend post register makes the audio post row (2031): its audio view
 * shows and carries the post's title and the audio's duration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowAudioPostRowFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void audioRowShowsTitleAndDuration() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<PostData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2031);
        assertTrue(String.valueOf(holder), holder instanceof RecommendPostViewHolder);
        PostData post = new PostData();
        post.setFeedId("feed-9");
        post.setRealItemViewType(1001);
        post.setTitle("Night rain, read aloud");
        post.getAudioList().add(new PostData.Audio("a1", "http://127.0.0.1/audio/a1.mp3", "", 125L));
        holder.bindData(post);
        View audio = holder.itemView.findViewById(R.id.post_audio_view);
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertEquals("Night rain, read aloud", ((TextView) audio.findViewById(R.id.title)).getText().toString());
        assertEquals("02:05", ((TextView) audio.findViewById(R.id.duration)).getText().toString());
    }
}
