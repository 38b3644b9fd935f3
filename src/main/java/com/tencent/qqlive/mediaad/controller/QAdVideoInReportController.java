/*
 * Reports in-video anchor ads of type 16. The player counts as visible only while its view exists
 * and is shown, and the first-entry start report goes out through the dp3 report wrapper together
 * with the extra map.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;

import com.tencent.qqlive.qadcore.event.IEventHandler;

public class QAdVideoInReportController extends QAdVideoInsertReportController {


    public QAdVideoInReportController(Context context, IEventHandler handler) {
        super(context, handler);
    }

    @Override
    public int getAdType() {
        return 16;
    }

    @Override
    boolean checkPlayerVisible() {
        return mPlayerView != null && mPlayerView.isShown();
    }

    @Override
    void doReportStartAd() {
        doDp3reportStartAd(mDp3ReportWrapper, getExtraMap());
    }

}
