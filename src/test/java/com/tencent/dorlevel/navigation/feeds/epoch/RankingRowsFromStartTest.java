package com.tencent.dorlevel.navigation.feeds.epoch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.RankingComicData;
import com.tencent.dorlevel.view.data.RankingComicItemData;
import com.tencent.dorlevel.view.data.RankingCommunityData;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcomic.RankingLoginViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.rankingcommunity.RankingCommunityViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the start, a ranking card row (2041, as the recommend feed maps a type 76 card) comes from the single-row
 * ranking register and shows its covers (2043) and the closing "more" tile (2044) through the same register.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class RankingRowsFromStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void rankingCardShowsItsCoversAndMoreTile() {
        NavigationActivity home = AppStart.home();
        FrameLayout parent = new FrameLayout(home);

        BaseViewHolder card = ViewHolderFactory.create(home, parent, 2041);
        assertTrue(card instanceof RankingLoginViewHolder);
        RankingComicData ranking = new RankingComicData();
        ranking.setName("Weekly top");
        ranking.setType(1);
        for (String name : new String[] {"First comic", "Second comic"}) {
            RankingComicItemData item = new RankingComicItemData();
            item.setType(1);
            item.setName(name);
            ranking.getComicList().add(item);
        }
        card.bindData(ranking);
        parent.addView(card.itemView);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        parent.layout(0, 0, 1080, 1920);

        assertEquals("Weekly top", ((TextView) card.itemView.findViewById(R.id.ranking_title)).getText().toString());
        RecyclerView covers = card.itemView.findViewById(R.id.ranking_content_recycler);
        assertEquals(3, covers.getChildCount());
        TextView first = covers.getChildAt(0).findViewById(R.id.ranking_comic_item_name);
        assertNotNull(first);
        assertEquals("First comic", first.getText().toString());
        assertNotNull(covers.getChildAt(2).findViewById(R.id.ranking_item_more));

        BaseViewHolder community = ViewHolderFactory.create(home, parent, 2042);
        assertTrue(community instanceof RankingCommunityViewHolder);
        RankingCommunityData hot = new RankingCommunityData();
        hot.setTitle("Hot posts");
        community.bindData(hot);
        assertEquals("Hot posts", ((TextView) community.itemView.findViewById(R.id.ranking_title)).getText().toString());
    }
}
