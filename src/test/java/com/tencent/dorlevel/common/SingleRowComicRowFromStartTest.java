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
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic.RecommendComicViewHolder;
import com.tencent.dorlevel.view.data.ComicFeedItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the feeds step has registered the single-row comic register: a list asking
 * for a recommended comic row (2036) gets its holder, which shows the comic's title, author and
 * picture count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowComicRowFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void recommendComicRowBindsItsComic() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<ComicFeedItemData> holder =
                ViewHolderFactory.create(home, new FrameLayout(home), 2036);
        assertTrue(String.valueOf(holder), holder instanceof RecommendComicViewHolder);

        ComicFeedItemData comic = new ComicFeedItemData();
        comic.setTitle("Harbour lights");
        comic.setAuthorName("Mira Vale");
        for (int i = 0; i < 4; i++) {
            comic.getImgList().add(new ComicFeedItemData.Image("http://127.0.0.1/img/" + i + ".png", 1f));
        }
        holder.bindData(comic);

        View row = holder.itemView;
        assertEquals("Harbour lights", ((TextView) row.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Mira Vale", ((TextView) row.findViewById(R.id.subtitleText)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.more_img_hint)).getText().toString());
    }
}
