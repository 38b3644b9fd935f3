package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.business.anim.AnimePlayData;
import com.tencent.dorlevel.av.business.anim.AnimeVideoBusiness;
import com.tencent.dorlevel.av.controller.BoodoVideoStyle;
import com.tencent.dorlevel.av.controller.VideoController;
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar;
import com.tencent.dorlevel.av.controller.view.VideoSectionView;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The anime player (the video view with the anime decorators) is handed an anime and its first
 * episode, as the web page's title bar does for the page's comicApp.startPlayer call; it loads the
 * anime's episodes from the backend and plays the first, pauses, plays, seeks, goes on to the next
 * episode from the bar, and in full screen its series panel switches to the episode the user picks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AnimePlayFromStartTest {
    @Test
    public void animePlaysItsEpisodesAndTheSeriesPanelSwitchesThem() {
        NavigationActivity home = AppStart.home();
        AppStart.idle();
        // The page's opener (the web title bar's video extender) is not in this version, and the other
        // version's stands on title bar classes missing from both; this is the view it builds
        // (AnimeUtil.buildAnimeVideoView: the anime style's decorators) and the call it makes with
        // startPlayer's id and sectionId.
        BoodoVideoView video = new BoodoVideoView(home, null, 0, BoodoVideoStyle.TYPE_ANIM_LANDSCAPE);
        home.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        AnimeVideoBusiness anime = video.getBusinessHandler(AnimeVideoBusiness.class);
        assertNotNull(anime);
        anime.startAnimation(new AnimePlayData("100001", "1"));
        AppStart.idle();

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
