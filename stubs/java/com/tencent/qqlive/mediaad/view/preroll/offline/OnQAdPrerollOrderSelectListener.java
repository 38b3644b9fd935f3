package com.tencent.qqlive.mediaad.view.preroll.offline;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;

/**
 * Stand-in (the ad SDK's listener of an offline pre-roll order selection, missing from the tree): hears the selected
 * orders, or null when none qualifies.
 */
public interface OnQAdPrerollOrderSelectListener {

    void onSelectSuccess(AdInsideVideoResponse response);
}
