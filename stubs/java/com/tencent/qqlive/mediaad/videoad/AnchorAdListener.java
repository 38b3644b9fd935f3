package com.tencent.qqlive.mediaad.videoad;

import android.view.ViewGroup;

import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;

/**
 * Stand-in (the ad SDK's anchor ad listener, missing from the tree): what the host player hears of the anchor ads
 * (received, failed, closed, landing page steps, custom commands) and what it gives them (the view to sit in, the
 * play position), each told with the anchor ad's type.
 */
public interface AnchorAdListener {
    void onReceiveAd(AdAnchorItem adAnchorItem, int adType);

    void onFailed(ErrorCode errorCode, int adType);

    ViewGroup getParentView(int adType);

    void onAnchorAdDestoryed(int adType);

    void onAnchorAdClose(int adType);

    void onLandingViewWillPresent(int adType);

    void onLandingViewPresented(int adType);

    void onLandingViewClosed(int adType);

    Object onCustomCommand(String command, Object params, int adType);

    long reportPlayPosition(int adType);

    void onExitFullScreenClick(int adType);

    void onPauseAdApplied(int adType);

    void onResumeAdApplied(int adType);

    void onInteractAdPlaying(int adType, boolean isAdPlaying);
}
