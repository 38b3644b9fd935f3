package com.tencent.dorlevel.av.business.ugc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.controller.BoodoVideoStyle;
import com.tencent.dorlevel.av.player.TVKVideoPlayer;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post's video played to its end shows the replay screen with related videos; it leaves for one only when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class UgcVideoReplayFromStartTest {
    @Test
    public void theRelatedVideoShownKeepsTheReplayScreenUntilTapped() {
        NavigationActivity home = AppStart.home();
        PostData post = AppStart.feedVideoPost(home);
        assertNotNull(post);
        BoodoVideoView player = new BoodoVideoView(home, null, 0, BoodoVideoStyle.TYPE_POST_LANDSCAPE);
        home.addContentView(player, new ViewGroup.LayoutParams(-1, -1));
        player.setSource(post.getVideos().get(0).getVideoUrl());
        player.getBusinessHandler(UgcVideoBusiness.class).setUgcVideoInfo(post);
        player.start();
        AppStart.idle();
        // the video ends: the replay screen lists the related videos the backend gives
        ((TVKVideoPlayer) player.getPlayer()).onCompletion(null);
        View screen = home.getWindow().getDecorView();
        RecyclerView related = screen.findViewById(R.id.related_videos);
        AppStart.waitFor(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            return related.getChildCount() > 0;
        });
        View replay = (View) related.getParent();
        assertTrue(related.getChildCount() > 0);
        assertTrue(replay.isShown());
        related.getChildAt(0).performClick();
        assertFalse(replay.isShown());
    }
}
