/*
 * Checks the ad player's position and, unless it is exactly zero, passes an AttachDispViewRunnable
 * to t.b, then starts the stat timer on the shared VideoPreAdImpl.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import com.tencent.qqlive.mediaplayer.utils.p;
import com.tencent.qqlive.mediaplayer.utils.t;

class StartStatTimerRunnable
implements Runnable {
    final VideoPreAdImpl adImpl;

    StartStatTimerRunnable(VideoPreAdImpl videoPreAdImpl) {
        this.adImpl = videoPreAdImpl;
    }

    @Override
    public void run() {
        // A missing player gives -1, which still passes the nonzero check, so the timer also
        // starts with no player.
        long position = this.adImpl.player != null ? this.adImpl.player.getCurrentPosition() : -1L;
        if (0L != position) {
            p.a("VideoPreAdImpl.java", 0, 40, "MediaPlayerMgr", "pread, startStatTimer, currentPosition= " + position);
            t.b(new AttachDispViewRunnable(this));
            this.adImpl.startStatTimer();
        }
    }
}
