package com.tencent.dorlevel.navigation.feeds.epoch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.FeedsBannerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;
import backend.Store;

/**
 * A banner among the recommend feed's items (the feed answer's bannerList, type 42) shows in home's feed as its
 * banner row (2023): its name, tag and subtitle; a tap opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedBannerRowFromStartTest {
    @Test
    public void feedBannerShowsAndOpensItsPage() {
        Store.Banner banner = new Store.Banner();
        banner.id = 9;
        banner.name = "Autumn fair";
        banner.tag = "Event";
        banner.subTitle = "Three days only";
        banner.imgUrl = "https://images.example/feed-banner/9.png";
        banner.jumpUrl = "https://app.example/fair/9.html";
        List<Store.Banner> banners = Backend.started().store().data.feedBanners;
        banners.add(banner);
        try {
            NavigationActivity home = AppStart.home();
            View row = bannerRow(home).itemView;
            assertEquals("Autumn fair", text(row, R.id.banner_title));
            assertEquals("Event", text(row, R.id.tagText));
            assertEquals("Three days only", text(row, R.id.subtitleText));

            row.performClick();
            AppStart.idle();
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(HybridActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(banner.jumpUrl, page.getStringExtra("url"));
        } finally {
            banners.remove(banner);
        }
    }

    /** The banner row of home's recommend feed, scrolled into sight. */
    private static FeedsBannerViewHolder bannerRow(NavigationActivity home) {
        View root = home.getWindow().getDecorView();
        for (int i = 0; i < 40; i++) {
            layout(root);
            RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
            RecyclerView.Adapter<?> adapter = feed == null ? null : feed.getAdapter();
            for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
                if (adapter.getItemViewType(p) == 2023) {
                    feed.scrollToPosition(p);
                    layout(root);
                    RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(p);
                    if (holder instanceof FeedsBannerViewHolder) {
                        return (FeedsBannerViewHolder) holder;
                    }
                }
            }
        }
        fail("banner row");
        return null;
    }

    private static void layout(View root) {
        AppStart.idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
