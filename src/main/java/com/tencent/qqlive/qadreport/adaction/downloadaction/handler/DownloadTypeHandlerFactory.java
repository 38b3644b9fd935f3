/*
 * Maps a numeric download type to one of the AbsDownloadHandler subclasses and passes every
 * argument through to that handler's constructor. Each call builds a new handler, and nothing is
 * cached or shared between calls.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

public class DownloadTypeHandlerFactory {


    /**
     * Codes stored in AdDownloadItem.downloadType; QADDownloadActionHandler turns a 0 into
     * SPA_DOWNLOADER or H5_DOWNLOADER before calling this factory.
     */
    public final static int QQ_DOWNLOADER = 1;
    public final static int PING_DOWNLOADER = 2;
    public final static int SPA_DOWNLOADER = 3;
    public final static int H5_DOWNLOADER = 4;

    public static AbsDownloadHandler newDownloadHandler(Context context, QADCoreActionInfo qadCoreActionInfo,
                                                        AdDownloadItem adDownloadItem,
                                                        QAdActionHandler.IActionHandlerEventListener actionHandlerEventListener,
                                                        QAdReportBaseInfo reportBaseInfo, ReportListener reportListener, int type) {
        AbsDownloadHandler handler = null;
        // The result is never null, because every branch assigns a handler. Any type outside 1 to
        // 4 falls through the default case; for example, a type of 7 yields an H5DownloadHandler,
        // which opens the landing page.
        switch (type) {

            case QQ_DOWNLOADER:
                // The constructors take the event listener last, unlike this method's own
                // parameter order, so keep the arguments in this order when adding a type.
                handler = new QQDownloadHandler(context, qadCoreActionInfo, adDownloadItem,
                        reportBaseInfo, reportListener, actionHandlerEventListener);
                break;
            case PING_DOWNLOADER:
                handler = new PingDownloadHandler(context, qadCoreActionInfo, adDownloadItem,
                        reportBaseInfo, reportListener, actionHandlerEventListener);
                break;
            case SPA_DOWNLOADER:
                handler = new SpaDownloadHandler(context, qadCoreActionInfo, adDownloadItem,
                        reportBaseInfo, reportListener, actionHandlerEventListener);
                break;
            case H5_DOWNLOADER:
            default:
                handler = new H5DownloadHandler(context, qadCoreActionInfo, adDownloadItem,
                        reportBaseInfo, reportListener, actionHandlerEventListener);
                break;

        }

        return handler;
    }
}
