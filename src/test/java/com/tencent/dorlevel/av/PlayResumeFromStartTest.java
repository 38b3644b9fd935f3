package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The user watches a feed video up to 40 s and leaves the player; opened again from the feed, the
 * video goes on from 40 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PlayResumeFromStartTest {
    @Test
    public void reopenedVideoGoesOnWhereItWasLeft() {
        NavigationActivity home = AppStart.home();
        PostData post = AppStart.feedVideoPost(home);
        assertNotNull(post);

        ActivityController<ImmersiveVideoActivity> first = open(home, post);
        BoodoVideoView video = find(first.get().getWindow().getDecorView());
        assertEquals(0, video.getCurrentPosition());
        video.seekTo(40000, true);
        AppStart.idle();
        assertEquals(40000, video.getCurrentPosition());
        // the user leaves the player
        first.pause().stop().destroy();
        AppStart.idle();

        ActivityController<ImmersiveVideoActivity> again = open(home, post);
        BoodoVideoView reopened = find(again.get().getWindow().getDecorView());
        assertTrue(reopened.isPlaying());
        assertEquals(40000, reopened.getCurrentPosition());
    }

    /** As the feed's click on a video post (BaseTabFeedsFragment.onViewClick) opens it. */
    private static ActivityController<ImmersiveVideoActivity> open(NavigationActivity home, PostData post) {
        ImmersiveVideoActivity.Companion.openImmersiveVideoActivity(home, post, "101", null, post.getAlgorithmInfo());
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<ImmersiveVideoActivity> player = Robolectric.buildActivity(ImmersiveVideoActivity.class, next).setup();
        AppStart.idle();
        return player;
    }

    private static BoodoVideoView find(View view) {
        if (view instanceof BoodoVideoView) {
            return (BoodoVideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BoodoVideoView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
