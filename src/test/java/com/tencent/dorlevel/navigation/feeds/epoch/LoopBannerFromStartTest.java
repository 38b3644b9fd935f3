package com.tencent.dorlevel.navigation.feeds.epoch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.LoopBannerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;
import backend.Store;

/** The backend's loop banner shows over home's recommend feed, and a tap on it opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LoopBannerFromStartTest {
    @Test
    public void bannerOverTheFeedOpensItsPage() {
        Store.Banner banner = new Store.Banner();
        banner.id = 7;
        banner.name = "Summer event";
        banner.imgUrl = "https://images.example/banner/7.png";
        banner.jumpUrl = "https://app.example/event/7.html";
        List<Store.Banner> banners = Backend.started().store().data.banners;
        banners.add(banner);
        try {
            NavigationActivity home = AppStart.home();
            View picture = bannerPicture(home);
            picture.performClick();
            AppStart.idle();
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(HybridActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(banner.jumpUrl, page.getStringExtra("url"));
        } finally {
            banners.remove(banner);
        }
    }

    /** The picture shown by the banner row of the recommend feed. */
    private static View bannerPicture(NavigationActivity home) {
        View root = home.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
            for (int c = 0; feed != null && c < feed.getChildCount(); c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                View shown = holder instanceof LoopBannerViewHolder ? shownPicture(holder.itemView) : null;
                if (shown != null) {
                    return shown;
                }
            }
        }
        assertNotNull("banner row", null);
        return null;
    }

    private static View shownPicture(View view) {
        if (view instanceof SimpleDraweeView && view.isShown() && view.getWidth() > 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownPicture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
