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
import com.tencent.dorlevel.view.data.BannerData;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendFeedsBannerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the feeds step has registered the single-row recommend post register: a list
 * asking for a banner row (42) gets its holder, which shows the banner's name and tag, and hides an
 * empty subtitle, and a tag that the next banner bound to it lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowBannerRowFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void bannerRowBindsItsBanner() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<BannerData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 42);
        assertTrue(String.valueOf(holder), holder instanceof RecommendFeedsBannerViewHolder);

        BannerData banner = new BannerData();
        banner.setActionName("Summer reading week");
        banner.setContentType("Event");
        banner.setImageUrl("http://127.0.0.1/img/banner.png");
        banner.setPicW(800);
        banner.setPicH(600);
        holder.bindData(banner);

        View row = holder.itemView;
        assertEquals("Summer reading week",
                ((TextView) row.findViewById(R.id.feeds_banner_title)).getText().toString());
        assertEquals("Event", ((TextView) row.findViewById(R.id.tagText)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.subtitleText).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reusedRowHidesTheTagOfTheBannerBefore() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<BannerData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 42);
        BannerData event = new BannerData();
        event.setActionName("Summer reading week");
        event.setContentType("Event");
        holder.bindData(event);
        BannerData plain = new BannerData();
        plain.setActionName("New this week");
        holder.bindData(plain);

        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tagText).getVisibility());
    }
}
