package com.tencent.qqlive.qadcommon.gesture;

import android.content.Context;

import java.util.Map;

/** Stand-in (the ad SDK's bonus-page listener, missing from the tree): what the bonus page tells the gesture ad's owner. */
public interface QAdDrawGestureBonusPageListener {
    void onBonusPagePlayingActionButtonClick(Context context, boolean isFullscreen, Map clickInfo);

    void onBonusPageEndActionButtonClick(Context context, boolean autoOpenLandingPage, Map clickInfo);

    void onBonusPageReplayButtonClick();

    void onBonusPageMuteButtonClick(boolean isMute);

    void onBonusPageSkipButtonClick();

    void onBonusPageVideoPlayStart(boolean isUserUsered);

    void onBonusPageVideoPlayFinish(boolean isUserUsered);

    void onBonusPageVideoPlayNotFinish(int cause);
}
