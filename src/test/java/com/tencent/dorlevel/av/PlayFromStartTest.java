package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.av.cache.PlaybackInfoRegistry;
import com.tencent.dorlevel.av.controller.VideoController;
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dubbed video post of the home feed opens the immersive player, which plays the backend's video;
 * the user pauses, plays, seeks and goes full screen, where the bar names the definition playing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PlayFromStartTest {
    @Test
    public void feedVideoPlaysPausesAndSeeks() {
        NavigationActivity home = AppStart.home();
        PostData post = AppStart.feedVideoPost(home);
        assertNotNull(post);
        // as the feed's click on a dubbed video post (BaseTabFeedsFragment.onViewClick) opens it
        ImmersiveVideoActivity.Companion.openImmersiveVideoActivity(home, post, "101", null, post.getAlgorithmInfo());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ImmersiveVideoActivity.class.getName(), next.getComponent().getClassName());

        ImmersiveVideoActivity player = Robolectric.buildActivity(ImmersiveVideoActivity.class, next).setup().get();
        AppStart.idle();
        BoodoVideoView video = find(player.getWindow().getDecorView());
        assertNotNull(video);
        // the TVK player was handed the feed's video url, and the controller shows it playing (state 5)
        String source = video.getPlayer().getSource();
        assertTrue(source, source.matches("http://.*/video/200001\\.mp4"));
        assertTrue(video.isPlaying());
        VideoController controller = video.getVideoController();
        assertEquals(5, controller.getStateManager().getCurrentState());

        // the user taps the bar's play/pause button: paused (state 6), the position kept for the
        // source; a second tap plays again (state 5)
        View playPause = controller.getTopBottomBar().getPlaySmall();
        playPause.performClick();
        AppStart.idle();
        assertEquals(6, controller.getStateManager().getCurrentState());
        assertFalse(video.isPlaying());
        assertNotNull(PlaybackInfoRegistry.INSTANCE.findEntry(source));
        playPause.performClick();
        AppStart.idle();
        assertEquals(5, controller.getStateManager().getCurrentState());
        assertTrue(video.isPlaying());

        // a seek to 30 s (as the page's seek command asks): the player goes there, buffers, and
        // plays on; pausing there keeps 30 s for the source
        video.seekTo(30000, true);
        AppStart.idle();
        assertEquals(30000, video.getCurrentPosition());
        assertEquals(5, controller.getStateManager().getCurrentState());
        playPause.performClick();
        AppStart.idle();
        assertEquals(30000, PlaybackInfoRegistry.INSTANCE.findEntry(source).getPosition());

        // full screen from the bar's button: the definition picker shows the definition playing
        controller.getTopBottomBar().getFullscreen().performClick();
        AppStart.idle();
        assertTrue(video.isFullscreen());
        CommonTopAndBottomBar bar = (CommonTopAndBottomBar) controller.getTopBottomBar();
        assertEquals(View.VISIBLE, bar.getDefinitionPicker().getVisibility());
        assertEquals(controller.getViewModel().getCurrentDefinition().getName(), bar.getDefinitionPicker().getText().toString());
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
