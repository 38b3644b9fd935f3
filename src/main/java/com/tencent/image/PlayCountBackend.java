package com.tencent.image;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

/**
 * Wraps a backend and reports playCount from getLoopCount(), or Integer.MAX_VALUE when playCount is
 * not positive.
 */
public class PlayCountBackend extends AnimationBackendDelegate {
    private int playCount = 0;

    public PlayCountBackend(AnimationBackend backend, int playCount) {
        super(backend);
        this.playCount = playCount;
    }

    // A non-positive play count means looping forever.
    @Override
    public int getLoopCount() {
        return playCount <= 0 ? Integer.MAX_VALUE : playCount;
    }
}
