package com.tencent.qqlive.playerinterface;

import android.view.View;

/**
 * Stand-in (the ad SDK's ad player view contract, missing from the tree): the view the ad video is drawn on, its
 * render target and size, and the callback that hears its surface come and go.
 */
public interface IQAdPlayerView {
    Object getRender();

    boolean isPlayerViewReady();

    View getPlayerView();

    void setPlayerCallback(IQAdPlayerViewCallback callback);

    void setVideoWidthAndHeight(int width, int height);

    void setOpaqueInfo(boolean isOpaque);

    void setXYaxis(int type);

    interface IQAdPlayerViewCallback {
        void onViewCreated(Object render, int width, int height);

        void onViewChanged(Object render, int width, int height);

        void onViewDestroyed(Object render);
    }
}
