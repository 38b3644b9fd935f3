package com.tencent.dorlevel.av.decorator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.av.controller.BoodoVideoStyle;
import com.tencent.dorlevel.av.player.TVKVideoPlayer;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A player that has played its video to the end, bound to a second view of that video, shows there as ended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ControllerDecoratorFromStartTest {
    @Test
    public void aFinishedPlayerBoundAgainIsNotShownBuffering() {
        NavigationActivity home = AppStart.home();
        BoodoVideoView first = view(home);
        first.start();
        AppStart.idle();
        ((TVKVideoPlayer) first.getPlayer()).onCompletion(null);
        AppStart.idle();
        // the second view takes the finished player of the same video from the pool
        BoodoVideoView second = view(home);
        second.getDecorators().checkPlayer();
        AppStart.idle();
        assertTrue(second.isFinished());
        // idle (0), as a controller is left at the end of a video without a next section; not buffering (7)
        assertEquals(0, second.getVideoController().getStateManager().getCurrentState());
    }

    private static BoodoVideoView view(NavigationActivity home) {
        BoodoVideoView view = new BoodoVideoView(home, null, 0, BoodoVideoStyle.TYPE_BASE);
        home.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setSource("http://127.0.0.1/video/200001.mp4");
        return view;
    }
}
