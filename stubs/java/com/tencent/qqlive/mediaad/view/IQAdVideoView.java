package com.tencent.qqlive.mediaad.view;

/**
 * Stand-in (the ad SDK's ad video view contract, missing from the tree): the max-view steps the player layout hands
 * to the ad video view over it, and the listener that hears the max view's return and skip.
 */
public interface IQAdVideoView {
    void handlerMaxViewShow(QAdVideoViewForMaxViewListener listener);

    void handlerMaxViewCountDownUpdate(int seconds);

    void handlerMaxViewScaleAnim(long delayMillis);

    interface QAdVideoViewForMaxViewListener {
        void onReturnClick();

        void onCountdownSkipClick();
    }
}
