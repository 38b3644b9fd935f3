package com.tencent.qqlive.mediaad.poll;

/**
 * Called on each tick of the ad poll timer.
 */
public interface ITimerPoll {
    void onTimeTick();
}
