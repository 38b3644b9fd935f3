package com.tencent.qqlive.qadcommon.split_page.report;

/** Stand-in (the ad SDK's player event listener, missing from the tree). */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
}
