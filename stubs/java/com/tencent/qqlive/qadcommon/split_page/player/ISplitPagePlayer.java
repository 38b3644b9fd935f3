package com.tencent.qqlive.qadcommon.split_page.player;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.qadcommon.split_page.Backable;

/**
 * Stand-in (the ad SDK's split-page player interface, missing from the tree): what the split page
 * and the bonus page ask of their video player (the host hands one in; QAdBonusPagePlayer is one).
 */
public interface ISplitPagePlayer extends Backable {
    void init(Context context, ViewGroup playerContainer);

    void loadVideo(VideoParams params);

    void pause();

    void restart();

    void setOutputMute(boolean isMuted);

    void rollUp();

    void rollDown();

    void onPageStart();

    void onPageResume();

    void onPagePause();

    void onPageStop();

    void onPageOut();
}
