package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.anim.BoodoAnimationActivity;
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness;
import com.tencent.dorlevel.av.controller.VideoController;
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar;
import com.tencent.dorlevel.av.controller.view.VideoSectionView;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From home, an anime's link (the router's "player" route) opens the anime player screen, which
 * loads the anime's episodes from the backend and plays the first; it pauses, plays, seeks, goes on
 * to the next episode from the bar, and in full screen its series panel switches to the episode the
 * user picks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AnimePlayFromStartTest {
    @Test
    public void animePlaysItsEpisodesAndTheSeriesPanelSwitchesThem() {
        NavigationActivity home = AppStart.home();
        AppStart.idle();
        Router.INSTANCE.build("boodo://dorlevel.tencent.com/player?id=100001&sectionId=1", null).go(home);
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(BoodoAnimationActivity.class.getName(), open.getComponent().getClassName());
        BoodoAnimationActivity screen = Robolectric.buildActivity(BoodoAnimationActivity.class, open).setup().get();
        BoodoVideoView video = screen.getVideoView();
        // the anime's episodes come back from the backend on the app's request thread; the first then plays
        AppStart.waitFor(() -> video.getViewModel().getSectionList() != null && !video.getViewModel().getSectionList().isEmpty()
                && video.isPlaying());
        AnimeVideoBusiness anime = video.getBusinessHandler(AnimeVideoBusiness.class);
        assertNotNull(anime);

        // the backend's free episodes (the third is paid and not listed); the first plays
        VideoController controller = video.getVideoController();
        assertEquals(2, video.getViewModel().getSectionList().size());
        assertEquals("1", anime.getCurrentSectionId());
        String source = video.getPlayer().getSource();
        assertTrue(source, source.matches("http://.*/anim/100001/1/index\\.m3u8"));
        assertTrue(video.isPlaying());
        assertEquals(5, controller.getStateManager().getCurrentState());

        // the bar's play/pause button pauses (state 6) and plays again; a seek goes to 30 s
        View playPause = controller.getTopBottomBar().getPlaySmall();
        playPause.performClick();
        AppStart.idle();
        assertEquals(6, controller.getStateManager().getCurrentState());
        assertFalse(video.isPlaying());
        playPause.performClick();
        AppStart.idle();
        assertEquals(5, controller.getStateManager().getCurrentState());
        video.seekTo(30000, true);
        AppStart.idle();
        assertEquals(30000, video.getCurrentPosition());

        // the bar's next button plays the next episode; the last one has no next button
        CommonTopAndBottomBar bar = (CommonTopAndBottomBar) controller.getTopBottomBar();
        assertEquals(View.VISIBLE, bar.getNext().getVisibility());
        bar.getNext().performClick();
        AppStart.idle();
        assertEquals("2", anime.getCurrentSectionId());
        assertTrue(video.getPlayer().getSource().endsWith("/anim/100001/2/index.m3u8"));
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, bar.getNext().getVisibility());

        // full screen: the series picker opens the panel of episodes, the one playing marked
        bar.getFullscreen().performClick();
        AppStart.idle();
        assertEquals(View.VISIBLE, bar.getSeriesPicker().getVisibility());
        bar.getSeriesPicker().performClick();
        AppStart.idle();
        VideoSectionView sections = find(controller, VideoSectionView.class);
        assertTrue(sections.isShown());
        RecyclerView list = sections.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.series_item);
        TextView second = list.getChildAt(1).findViewById(R.id.series_item);
        assertEquals("1", first.getText().toString());
        assertFalse(first.isSelected());
        assertTrue(second.isSelected());

        // the first episode picked: it plays again, and is the anime's current section
        first.performClick();
        AppStart.idle();
        assertEquals("1", anime.getCurrentSectionId());
        assertTrue(video.getPlayer().getSource().endsWith("/anim/100001/1/index.m3u8"));
        assertTrue(video.isPlaying());
        assertEquals(5, controller.getStateManager().getCurrentState());
        assertEquals(View.VISIBLE, bar.getNext().getVisibility());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
