package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendAutoPlayViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the single-row recommend post register makes the auto-playing video post row (2062): it
 * shows the post's title and author, and its player holds the post's video with the video's cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowAutoPlayRowFromStartTest {

    private static PostData videoPost() {
        PostData post = new PostData();
        post.setFeedId("feed-9");
        post.setPostId("post-9");
        post.setRealItemViewType(1000);
        post.setTitle("Harbour at dusk");
        PostData.UserInfo author = new PostData.UserInfo();
        author.setNick("Ren");
        post.setPostAuthor(author);
        post.getVideos().add(new PostData.Video("vid-9", "http://127.0.0.1/video/dusk.mp4", "", 15, 2048, 640, 360, 1));
        return post;
    }

    @SuppressWarnings("unchecked")
    private static View boundRow(int viewType, PostData post) throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<PostData> holder = ViewHolderFactory.create(home, new FrameLayout(home), viewType);
        assertTrue(String.valueOf(holder), holder instanceof RecommendAutoPlayViewHolder);
        holder.bindData(post, 0, null);
        View row = holder.itemView;
        assertEquals("Harbour at dusk", ((TextView) row.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Ren", ((TextView) row.findViewById(R.id.post_author)).getText().toString());
        BoodoVideoView player = row.findViewById(R.id.post_video_view);
        assertEquals("http://127.0.0.1/video/dusk.mp4", player.getSource());
        assertNotNull(player.getController().getThumbnail().getController());
        return row;
    }

    @Test
    public void autoPlayRowShowsTheVideoPostInItsPlayer() throws Exception {
        boundRow(2062, videoPost());
    }

    /** The reader's end row (2068) is the same row, without the separator when the post asks for none. */
    @Test
    public void readerEndRowShowsTheVideoPostWithoutSeparator() throws Exception {
        PostData post = videoPost();
        post.setShowSeparator(false);
        View row = boundRow(2068, post);
        assertEquals(0, row.findViewById(R.id.item_separation).getLayoutParams().height);
    }
}
