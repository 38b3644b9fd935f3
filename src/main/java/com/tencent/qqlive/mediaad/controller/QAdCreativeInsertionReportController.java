/*
 * Video-insert report controller variant with ad type 14 that always reports the player as visible
 * and sends the DP3 start report with a null second argument.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;

import com.tencent.qqlive.qadcore.event.IEventHandler;

public class QAdCreativeInsertionReportController extends QAdVideoInsertReportController {
    public QAdCreativeInsertionReportController(Context context, IEventHandler eventHandler) {
        super(context,eventHandler);
    }

    public int getAdType() {
        return 14;
    }

    boolean checkPlayerVisible() {
        return true;
    }
    void doReportStartAd(){
        this.doDp3reportStartAd(this.mDp3ReportWrapper, null);
    }

}
