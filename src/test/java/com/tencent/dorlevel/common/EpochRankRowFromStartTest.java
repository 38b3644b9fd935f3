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
import com.tencent.dorlevel.view.data.RankingCommunityData;
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.CommunityRankViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the recommend register makes the community ranking row (70): its title, its update time
 * and one author's picture per ranked post, the slots past the posts hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class EpochRankRowFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void communityRankRowShowsItsPosts() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<RankingCommunityData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 70);
        assertTrue(String.valueOf(holder), holder instanceof CommunityRankViewHolder);

        RankingCommunityData card = new RankingCommunityData();
        card.setTitle("Top posts this week");
        card.setUpdateTime("Updated Monday");
        for (int i = 0; i < 3; i++) {
            PostData post = new PostData();
            post.getAuthor().setHead("http://127.0.0.1/head/" + i + ".png");
            card.getPostList().add(post);
        }
        holder.bindData(card);

        View row = holder.itemView;
        assertEquals("Top posts this week", ((TextView) row.findViewById(R.id.original_rank_title)).getText().toString());
        assertEquals("Updated Monday", ((TextView) row.findViewById(R.id.original_rank_update_time)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.original_rank_cover_third).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.original_rank_cover_forth).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.original_rank_cover_fifth).getVisibility());
    }
}
