package com.tencent.dorlevel.navigation.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.hybrid.HybridActivity;
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tap on a post of home's recommend feed opens it: a dubbed video in the immersive video player, a
 * picture post in its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedRowClickFromStartTest {
    @Test
    public void tappedPostsOpenTheirPages() {
        NavigationActivity home = AppStart.home();
        View dub = row(home, "Harbour Lights, the dub");
        dub.performClick();
        AppStart.idle();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(ImmersiveVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("200001", ((PostData) video.getSerializableExtra("immersive_post_data")).getPostId());

        View pictures = row(home, "Sketches of the coast");
        pictures.performClick();
        AppStart.idle();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** The row of the recommend feed showing the post titled title. */
    private static View row(NavigationActivity home, String title) {
        View root = home.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            AppStart.idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
            for (int c = 0; feed != null && c < feed.getChildCount(); c++) {
                RecyclerView.ViewHolder holder = feed.getChildViewHolder(feed.getChildAt(c));
                Object data = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getData2() : null;
                if (data instanceof PostData && title.equals(((PostData) data).getPostTitle())) {
                    return holder.itemView;
                }
            }
        }
        assertNotNull(title, null);
        return null;
    }
}
