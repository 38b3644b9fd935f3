package com.tencent.ads.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.dorlevel.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legacy ad SDK's play-mode check before a request: normal play passes, a live video's anchor ad and a video
 * whose ads the operators closed are refused with their own codes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class AdPreCheckerTest {
    @Test
    public void playModeDecidesTheRequest() {
        AdPreChecker checker = new AdPreChecker();
        assertNull(checker.checkPlayMode(new AdRequest("vid", "cid", 1)));

        AdRequest liveAnchor = new AdRequest("vid", "cid", 15);
        liveAnchor.setLive(1);
        liveAnchor.setPlayMode("CONTROL");
        assertEquals(135, checker.checkPlayMode(liveAnchor).getCode());

        AdRequest closed = new AdRequest("vid", "cid", 1);
        closed.setPlayMode("CONTROL");
        assertEquals(116, checker.checkPlayMode(closed).getCode());
    }
}
