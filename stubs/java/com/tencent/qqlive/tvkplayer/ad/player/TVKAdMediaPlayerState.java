// Stand-in for the video player SDK's ad player (not served): the ad player's state, a number as its state
// checks name them (1 idle, 2 data source set, ...), changed as the player moves on.
package com.tencent.qqlive.tvkplayer.ad.player;

public final class TVKAdMediaPlayerState {
    private volatile int state = 1;

    public boolean is(int expected) {
        return state == expected;
    }

    public int state() {
        return state;
    }

    public void changeState(int newState) {
        state = newState;
    }
}
