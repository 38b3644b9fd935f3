package com.tencent.image;

import com.facebook.fresco.animation.O000000o.O000000o_2;
import com.facebook.fresco.animation.O000000o.O00000Oo_2;

/**
 * Wraps a backend and reports playCount from O00000oO(), or Integer.MAX_VALUE when playCount is
 * not positive.
 */
public class PlayCountBackend extends O00000Oo_2 {
    private int playCount = 0;

    public PlayCountBackend(O000000o_2 backend, int playCount) {
        super(backend);
        this.playCount = playCount;
    }

    // A non-positive play count means looping forever.
    @Override
    public int O00000oO() {
        return playCount <= 0 ? Integer.MAX_VALUE : playCount;
    }
}
