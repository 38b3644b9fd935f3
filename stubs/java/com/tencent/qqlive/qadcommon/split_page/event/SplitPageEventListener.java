package com.tencent.qqlive.qadcommon.split_page.event;

/** Stand-in (the ad SDK's split-page event listener, missing from the tree). */
public interface SplitPageEventListener {
    void onSplitPageEvent(AdSplitPageEvent event);
}
