/*
 * Runs one corner anchor ad from load to close. loadAd stores the container and anchor item, picks
 * the template that matches the item's ad type, sends it by view type to a hook, then downloads
 * the creative described by mAdCornerResourceInfo. Download callbacks store the video file or
 * bitmap on mPlayerInfo, set isAdLoadFinish and call the success or fail hooks; each failure path
 * ends with notifyCloseAd. doReceiveAd then gives the view order, request and player data, tells
 * the listener, attaches the view and reports the start and exposure. Start, pause, resume and
 * close post their view calls through HandlerUtils, and each skips a null view when it runs.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.data.QAdAnchorCornerInfo;
import com.tencent.qqlive.mediaad.view.anchor.baseview.QAdAnchorBaseView;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorPointItem;
import com.tencent.qqlive.ona.protocol.jce.AdCornerResourceInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.utils.HandlerUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class QAdCornerBaseController extends QAdAnchorBaseController implements QAdAnchorBaseView.QAdAnchorViewEventListener {
    private static final String TAG = "[QAd][Anchor]" + QAdCornerBaseController.class.getSimpleName();

    /**
     * Order item read by getOrderId, sendEvent and the download reports; sendEvent sends nothing
     * while it is null.
     */
    AdOrderItem mAdOrderItem;
    protected QAdCornerPlayerInfo mPlayerInfo;
    /**
     * Player container from loadAd; doReceiveAd attaches the view and reports exposure only when
     * this is non-null.
     */
    protected ViewGroup mDispView;
    AdAnchorPointItem mAdAnchorPointItem;
    AdAnchorItem mAdAnchorItem;
    /**
     * Describes the creative to download; fetchFodder does nothing at all while this is null, so
     * the ad neither loads nor closes.
     */
    AdCornerResourceInfo mAdCornerResourceInfo;
    QAdAnchorReportDataWrapper mDp3ReportWrapper;
    /**
     * Set true when a non-null file or bitmap arrives; cleared on fetch failure and in the posted
     * close task.
     */
    boolean isAdLoadFinish = false;
    private QAdFileFetcher mQAdFileFetcher;

    /**
     * initController runs after the super constructor, so the fetcher exists before any loadAd
     * call.
     */
    QAdCornerBaseController(Context context, IEventHandler iEventHandler) {
        super(context, iEventHandler);
        initController();
    }

    /**
     * An override that skips this leaves mQAdFileFetcher null, and fetchFodder then closes the ad
     * instead of downloading.
     */
    protected void initController() {
        mQAdFileFetcher = new QAdFileFetcher();
    }

    /**
     * Reads the three fields at call time, so it must run after the order item and player info are
     * set, as doReceiveAd does.
     */
    private QAdAnchorCornerInfo initAnchorCornerInfo() {
        QAdAnchorCornerInfo adAnchorCornerInfo = new QAdAnchorCornerInfo();
        adAnchorCornerInfo.adOrderItem = mAdOrderItem;
        adAnchorCornerInfo.adRequestInfo = mQAdRequestInfo;
        adAnchorCornerInfo.adCornerPlayerInfo = mPlayerInfo;
        return adAnchorCornerInfo;
    }

    @Override
    public void loadAd(ViewGroup playerContainerView, AdAnchorItem anchorItem, QAdRequestInfo qAdRequestInfo) {
        super.loadAd(playerContainerView, anchorItem, qAdRequestInfo);
        QAdLog.d(TAG, "[CORNER] loadAd");
        // Container and item are stored even when the item is null.
        this.mDispView = playerContainerView;
        this.mAdAnchorItem = anchorItem;
        // A null item closes at once through notifyCloseAd, which reports the ad as completed with
        // false.
        if (anchorItem == null) {
            QAdLog.d(TAG, "[CORNER] loadAd fail: anchorItem is null");
            notifyCloseAd();
        } else {
            handlerAdResponse(anchorItem);
        }
    }

    @Override
    public QAdAnchorAdInfo getAnchorAdInfo() {
        // The order id is null when no order item is set.
        return new QAdAnchorAdInfo(getAdType(), getOrderId(), mAnchorId, getSubType());
    }


    private void handlerAdResponse(AdAnchorItem adAnchorItem) {
        if (adAnchorItem != null) {
            mAdAnchorPointItem = adAnchorItem.pointItem;
            int viewType = adAnchorItem.adType;
            ArrayList<AdTempletItem> adTempletItems = adAnchorItem.templetItemList;
            // The helper chooses among templetItemList using adType; a null result is handled by
            // handlerTempletResponse.
            AdTempletItem templetItem = QAdAnchorDataHelper.getTempletItem(viewType, adTempletItems);
            handlerTempletResponse(templetItem);
        } else {
            QAdLog.i(TAG, "handlerAdResponse fail: anchorItem is null");
        }
    }

    /**
     * 处理AdTempletItem
     */
    protected void handlerTempletResponse(AdTempletItem adTempletItem) {
        // A null template or template data is only logged; the listener is not told, so no close
        // is reported.
        if (adTempletItem != null && adTempletItem.data != null) {
            QAdLog.d(TAG, "handlerTempletResponse start");
            int viewType = adTempletItem.viewType;
            switch (viewType) {
                // View type 3 runs the empty-response hook and closes right away, with no
                // download.
                case 3:
                    QAdLog.d(TAG, "[empty] handlerTempletResponse");
                    handleEmptyAdResponse(adTempletItem);
                    notifyCloseAd();
                    break;
                case 5:
                    QAdLog.d(TAG, "[WSJ] handlerTempletResponse");
                    // The hook runs before fetchFodder, so anything it stores, such as the
                    // resource info, is in place when the download reads it.
                    handleSuperCornerResponse(adTempletItem);
                    fetchFodder();
                    break;
                case 6:
                    QAdLog.d(TAG, "[WJ] handlerTempletResponse");
                    handleCornerResponse(adTempletItem);
                    fetchFodder();
                    break;
                // Any other view type is dropped silently, with no download and no close.
                default:
                    break;
            }
        } else {
            QAdLog.d(TAG, "handlerTempletResponse fail: templetItem is null");
        }
    }

    protected void handleCornerResponse(AdTempletItem adTempletItem) {

    }

    protected void handleSuperCornerResponse(AdTempletItem adTempletItem) {

    }

    /**
     * The wrapper built here is what doReceiveAd later passes to the start report.
     */
    void initDP3Params(AdInSideExtraReportItem bannerInSideExtraReportItem, AdOrderItem adOrderItem, AdAnchorItem mAdAnchorItem, QAdRequestInfo mQAdRequestInfo) {
        mDp3ReportWrapper = QAdAnchorReportDataWrapper.getDp3ReportWrapper(bannerInSideExtraReportItem, adOrderItem, mAdAnchorItem, mQAdRequestInfo);
    }

    /**
     * isCache is passed on unchanged from the fetcher callback.
     */
    protected void onFetchFodderSuccess(boolean isCache) {

    }

    protected void onFetchFodderFail() {

    }

    private long lastMoviePos = -1;
    /**
     * Returns true only when a previous position exists and differs; for example calls with 100,
     * 100, 200 return false, false, true, and the first call only records 100 because lastMoviePos
     * starts at -1.
     */
    boolean isPositionChange(long currentPosition) {
        boolean ret = false;
        if (lastMoviePos != -1 && currentPosition != lastMoviePos) {
            ret = true;
            lastMoviePos = currentPosition;
        } else {
            lastMoviePos = currentPosition;
        }
        return ret;
    }


    private void fetchFodder() {
        if (mAdCornerResourceInfo != null) {
            final int resourceType = mAdCornerResourceInfo.type;
            String url = mAdCornerResourceInfo.url;
            String md5 = mAdCornerResourceInfo.md5;
            // url must be non-empty, but md5 only needs to be non-null, so an empty md5 still
            // reaches the fetcher.
            if (!TextUtils.isEmpty(url) && md5 != null && mQAdFileFetcher != null) {
                QAdBaseMTAReport.doResourceDownloadStartReport(mQAdRequestInfo, mAdOrderItem, url, resourceType);
                // The listener is replaced on every call; resourceType is final so the callbacks
                // can report it.
                mQAdFileFetcher.setFileFetcherListenner(new QAdFileFetcher.FileFetcherListener() {
                    @Override
                    public void onFetchFileSuccessed(File file, String s, boolean isCache) {
                        // A null file is ignored: no success hook, no fail hook and no close.
                        if (file != null) {
                            QAdLog.d(TAG, "[CORNER] fetch file success");
                            if (mPlayerInfo != null) {
                                mPlayerInfo.setVideo(file);
                            }
                            isAdLoadFinish = true;
                            onFetchFodderSuccess(isCache);
                        }
                    }

                    @Override
                    public void onFetchImgSuccessed(Bitmap bitmap, String md5, String url, boolean isCache) {
                        // Same as the file path, but stores a bitmap; a null bitmap is ignored.
                        if (bitmap != null) {
                            QAdLog.d(TAG, "[CORNER] fetch img success");
                            if (mPlayerInfo != null) {
                                mPlayerInfo.setBitmap(bitmap);
                            }
                            isAdLoadFinish = true;
                            onFetchFodderSuccess(isCache);
                        }
                    }

                    @Override
                    public void onFetchFailed(int errorType, String url, int responseCode, String errMsg, String contentType) {
                        QAdLog.d(TAG, "[CORNER] fetch fodder failed");
                        // The fail report uses the content type from the callback, not the url.
                        QAdBaseMTAReport.doResourceDownloadFailReport(mQAdRequestInfo, mAdOrderItem, contentType, resourceType, errorType);
                        onFetchFodderFail();
                        notifyCloseAd();
                        // The flag is cleared after the listener has already been told to close.
                        isAdLoadFinish = false;
                    }
                });
                // Type 2 downloads an image and type 1 a file; any other type only logs, leaving
                // the ad neither loaded nor closed.
                if (resourceType == 2) {
                    mQAdFileFetcher.fetchImg(url, md5);
                } else if (resourceType == 1) {
                    mQAdFileFetcher.fetchFile(url, md5);
                } else {
                    QAdLog.d(TAG, "[RESPONSE]fetchFodder fail, resourceType is wrong");
                }
            } else {
                // Missing url, md5 or fetcher ends the ad through notifyCloseAd.
                QAdLog.w(TAG, "[RESPONSE]fetchFodder fail, url or md5 or mQAdFileFetcher is empty");
                notifyCloseAd();
            }
        }
    }

    void doReceiveAd() {
        // Without a view nothing happens, including the listener's onReceiveAd.
        if (mQAdAnchorBaseView != null) {
            QAdLog.d(TAG, "[CORNER] doReceiveAd");
            mQAdAnchorBaseView.setData(initAnchorCornerInfo());
            IAnchorAdListener listener = getIAnchorAdListener();
            if (listener != null) {
                listener.onReceiveAd(mAnchorId);
            }
            if (mDispView != null) {
                QAdLog.d(TAG, "[CORNER] doReceiveAd, start load view");
                // Order within this branch: event 10001, attach, DP3 start report, exposure; all
                // four are skipped when the container is null.
                sendEvent(10001);
                attachTo(mDispView);
                doDp3reportStartAd(mDp3ReportWrapper, null);
                onAdExposure();
            }
        }
    }

    void notifyCloseAd() {
        IAnchorAdListener listener = getIAnchorAdListener();
        if (listener != null) {
            QAdLog.d(TAG, "[CORNER] notifyCloseAd, close ad");
            // Passes false, unlike onCloseClick, which passes true for a user close.
            listener.onAdCompleted(mAnchorId, false);
        }
    }


    @Override
    public void closeAd() {
        // The event is sent before super.closeAd, while the order item is still read for its id.
        sendEvent(10002);
        super.closeAd();
        QAdLog.d(TAG, "[CORNER] [CLOSE] cornerAd Close");
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mQAdAnchorBaseView != null) {
                    // The event listener is removed before close(), so this controller stops being
                    // the view's listener before the view is closed.
                    mQAdAnchorBaseView.setEventListener(null);
                    isAdLoadFinish = false;
                    mQAdAnchorBaseView.close();
                }
            }
        });
    }


    protected void sendEvent(int eventCode) {
        // Without an order item no event is sent; otherwise the info carries the order's id, the
        // anchor id and the subclass's ad and sub type.
        if (mAdOrderItem != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("[CORNER] sendEvent: msg is").append(eventCode);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());
            QAdAnchorAdInfo info = new QAdAnchorAdInfo(getAdType(), mAdOrderItem.orderId, mAnchorId, getSubType());
            sendEvent(eventCode, info);
        }
    }

    @Override
    public void pauseAd() {
        QAdLog.d(TAG, "[CORNER][PAUSE] cornerAd pause");
        // Posting means the view call runs later through HandlerUtils, and the null check happens
        // then, not at call time.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mQAdAnchorBaseView != null) {
                    mQAdAnchorBaseView.pause();
                }
            }
        });
    }

    @Override
    public void resumeAd() {
        QAdLog.d(TAG, "[CORNER][RESUME] cornerAd resume");
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mQAdAnchorBaseView != null) {
                    mQAdAnchorBaseView.resume();
                }
            }
        });
    }

    @Override
    public void startAd() {
        // Logs "resume" although it calls start() on the view.
        QAdLog.d(TAG, "[CORNER][START] cornerAd resume");
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mQAdAnchorBaseView != null) {
                    mQAdAnchorBaseView.start();
                }
            }
        });
    }


    @Override
    public void onCloseClick() {
        QAdLog.d(TAG, "[CORNER] cornerAd CloseClick");
        IAnchorAdListener listener = getIAnchorAdListener();
        if (listener != null) {
            listener.onAdCompleted(mAnchorId, true);
        }
    }

    @Override
    public void onAdComplete() {
        // Only logs; completion is not forwarded to the listener here.
        QAdLog.d(TAG, "[CORNER]" + " cornerAd complete");
    }


    @Override
    public void onAdPlay() {
        QAdLog.d(TAG, "[CORNER]" + " cornerAd onAdPlay");
    }

    protected String getOrderId() {
        return mAdOrderItem != null ? mAdOrderItem.orderId : null;
    }

    protected int getSubType() {
        // Default sub type used by getAnchorAdInfo and sendEvent; subclasses may override it.
        return 0;
    }

    /**
     * Each concrete corner controller supplies the ad type used in every QAdAnchorAdInfo built
     * here.
     */
    protected abstract int getAdType();
}
