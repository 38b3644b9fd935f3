package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.event.rxbus.RxBus;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.epoch.EpochFeedEvent;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.FeedsRefreshData;
import com.tencent.dorlevel.view.data.GuessYouChasingData;
import com.tencent.dorlevel.view.data.GuessYouChasingItemData;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.view.data.SmallVideoData;
import com.tencent.nijigen.navigation.feeds.epoch.chasing2.ChasingHomeViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.FeedsRefreshViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.SmallVideoViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the feeds step has registered the single-row registers: the small-video pair (79) shows
 * each video's title, author and play count, the refresh row (46) asks the list to refresh, and the
 * guess-you-chasing home row (2063) shows the first followed work and the section reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowSmallRowsFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void smallVideoPairShowsBothVideos() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<SmallVideoData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 79);
        assertTrue(String.valueOf(holder), holder instanceof SmallVideoViewHolder);

        SmallVideoData pair = new SmallVideoData();
        pair.setList(Arrays.<BaseData>asList(video("Cat dance", "Mia", 12345), video("", "Leo", 0)));
        holder.bindData(pair);

        View row = holder.itemView;
        assertEquals("Cat dance", text(row, R.id.small_video_title_left));
        assertEquals("Mia", text(row, R.id.small_video_author_left));
        assertTrue(text(row, R.id.small_video_count_left), text(row, R.id.small_video_count_left).length() > 0);
        assertEquals("Leo's clip", text(row, R.id.small_video_title_right));
        assertEquals("Leo", text(row, R.id.small_video_author_right));
        assertEquals(View.GONE, row.findViewById(R.id.small_video_count_right).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshRowAsksTheListToRefresh() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<FeedsRefreshData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 46);
        assertTrue(String.valueOf(holder), holder instanceof FeedsRefreshViewHolder);
        // bound as the list's adapter binds it, keeping the row's data that the click hands to its behaviour
        holder.bindData(new FeedsRefreshData(), 0, Collections.emptyList());

        List<Integer> events = Collections.synchronizedList(new ArrayList<>());
        RxBus.INSTANCE.toFlowable(EpochFeedEvent.class).subscribe(event -> events.add(event.getEventType()));
        View button = holder.itemView.findViewById(R.id.re_refresh_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        AppStart.waitFor(() -> !events.isEmpty());
        assertEquals(Collections.singletonList(1), events);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chasingHomeRowShowsTheFirstFollowedWork() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<GuessYouChasingData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2063);
        assertTrue(String.valueOf(holder), holder instanceof ChasingHomeViewHolder);

        GuessYouChasingItemData work = new GuessYouChasingItemData();
        work.setComicName("Star Harbour");
        work.setSectionName("Chapter 12");
        GuessYouChasingData row = new GuessYouChasingData();
        row.setItems(Collections.singletonList(work));
        holder.bindData(row);

        assertEquals("Star Harbour", text(holder.itemView, R.id.tv_comic_name));
        assertEquals("Chapter 12", text(holder.itemView, R.id.tv_comic_reader_section));
    }

    private static PostData video(String title, String author, long plays) {
        PostData post = new PostData();
        post.setTitle(title);
        post.setSubtitle(author + "'s clip");
        post.getAuthor().setNick(author);
        post.setReadCount(plays);
        post.getVideos().add(new PostData.Video("f1", "http://127.0.0.1/v.mp4", "http://127.0.0.1/c.png", 10, 1, 720, 1280, 0));
        return post;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
