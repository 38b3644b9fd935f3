/*
 * Drives a corner ad shown over video playback. The constructor builds a QAdCornerView and
 * registers a screen-lock receiver and a foreground/background listener; closeAd removes both.
 * handleCornerResponse decodes the templet bytes into mNormalCornerItem and fills the shared
 * order, resource, player-info and DP3 fields. Clicks, exposure and retry flags all read that
 * item, so they do nothing until a response decodes. doRepeatedWork polls the playback position
 * and attaches the view once inside the ad range. Player events, a mutex ad or completion close
 * the ad, and landing pages, screen state and app switches pause or resume the view.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.data.QAdAnchorAdInfo;
import com.tencent.qqlive.mediaad.view.QAdCornerView;
import com.tencent.qqlive.ona.protocol.jce.AdInsideNormalCornerItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadcore.event.IEventHandler;
import com.tencent.qqlive.qadcore.event.IQAdEventObject;
import com.tencent.qqlive.qadcore.view.QAdLandPageInfoPublisher;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandlerFactory;
import com.tencent.qqlive.qadreport.adexposure.QAdStandardExposureReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdAppSwitchObserver;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.dp3.QAdAnchorDp3Helper;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.util.QAdAnchorUtils;
import com.tencent.qqlive.utils.HandlerUtils;

public class QAdCornerController extends QAdCornerBaseController {
    private static final String TAG = "[QAd][Anchor]QAdCornerController";
    /**
     * Created and registered in initController, and unregistered in unRegisterReceiver when
     * closeAd runs.
     */
    private QAdAppSwitchObserver.IFrontBackgroundSwitchListener mFrontBackListener;
    /**
     * Null means no receiver is held: registerScreenLockReceiver only builds one when this is
     * null, and unRegisterReceiver sets it back to null after a successful unregister.
     */
    private BroadcastReceiver mScreenLockReceiver;
    /**
     * Stays null until handleCornerResponse decodes a response; onCornerClick, doClick,
     * needRetryReport and onAdExposure all depend on it.
     */
    private AdInsideNormalCornerItem mNormalCornerItem;
    /**
     * Latch that lets handlerAdPlay call doReceiveAd only once; nothing in this class clears it.
     */
    private boolean isInitView;

    public QAdCornerController(Context context, IEventHandler eventHandler) {
        super(context, eventHandler);
        initController();
    }

    /**
     * Runs from the constructor after the base setup. The view is created before the receiver and
     * listener are registered, so any of their callbacks can find it.
     */
    protected void initController() {
        super.initController();
        this.mQAdAnchorBaseView = new QAdCornerView(this.mContext);
        this.mQAdAnchorBaseView.setEventListener(this);
        this.registerScreenLockReceiver();
        this.registerFrontBackListener();
    }

    /**
     * The same value 7 is stamped on the player info in handleCornerResponse and accepted as a
     * mutex type in isMutexAd.
     */
    public int getAdType() {
        return 7;
    }

    /**
     * If decoding throws, the exception is logged and swallowed, and the fields below keep their
     * earlier values. A null result only logs a warning.
     */
    protected void handleCornerResponse(AdTempletItem duplicateAdTempletItem) {
        try {
            this.mNormalCornerItem = Utils.bytesToJce(duplicateAdTempletItem.data, new AdInsideNormalCornerItem());
            if (this.mNormalCornerItem != null) {
                QAdLog.d(TAG, "[WJ] mNormalCornerItem is not null");
                this.mAdOrderItem = this.mNormalCornerItem.orderItem;
                this.mAdCornerResourceInfo = this.mNormalCornerItem.resourceInfo;
                // Player info is built from the anchor point item and the corner item; when it
                // exists it gets type 7 and setWhole(false).
                this.mPlayerInfo = QAdAnchorDataHelper.createCornerPlayerInfo(this.mAdAnchorPointItem, this.mNormalCornerItem);
                if (this.mPlayerInfo != null) {
                    this.mPlayerInfo.setCornerAdType(7);
                    this.mPlayerInfo.setWhole(false);
                }

                // DP3 report parameters come from the corner item's extra report item and order
                // item, plus the anchor item and request info.
                this.initDP3Params(this.mNormalCornerItem.extraReportItem, this.mNormalCornerItem.orderItem, this.mAdAnchorItem, this.mQAdRequestInfo);
            } else {
                QAdLog.w(TAG, "[WJ] mNormalCornerItem is null");
            }

        } catch (Exception e) {
            QAdLog.e(TAG, e);
        }
    }

    /**
     * Runs the base work first, then checks whether the corner view should be attached at this
     * position.
     */
    public void doRepeatedWork(long currentPosition) {
        super.doRepeatedWork(currentPosition);
        this.handlerAdPlay(currentPosition);
    }

    /**
     * Attaches only once loading has finished, the position has changed, and it lies strictly
     * inside the range. For example, with rangeBegin 10000 and rangeEnd 20000, positions 10000 and
     * 20000 are skipped and 10001 qualifies. A play status above 0 also stops it.
     */
    private void handlerAdPlay(long currentPosition) {
        if (this.mPlayerInfo != null && this.isAdLoadFinish) {
            if (this.isPositionChange(currentPosition) && currentPosition > this.mPlayerInfo.getRangeBegin() && currentPosition < this.mPlayerInfo.getRangeEnd()) {
                if (this.mPlayerInfo.getPlayStatus() > 0) {
                    return;
                }

                if (!this.isInitView) {
                    // When the display view's size is judged miniscape, the latch stays unset, so
                    // a later tick can still attach the view. A null display view skips this check
                    // and attaches.
                    if (this.mDispView != null && QAdAnchorUtils.isMiniscape(this.mContext, this.mDispView.getWidth(), this.mDispView.getHeight())) {
                        QAdLog.d(TAG, "[WJ] corner ad only show in Landscape");
                    } else {
                        this.isInitView = true;
                        QAdLog.d(TAG, "[WJ] doReceiveAd : start attach view");
                        this.doReceiveAd();
                    }
                }
            }

        }
    }

    public void closeAd() {
        super.closeAd();
        this.unRegisterReceiver();
    }

    /**
     * The base handler runs first. Event types 4, 5, 6 and 10003 close the ad, 10004 hides the
     * view and 10005 shows it again.
     */
    public void onEvent(int type, IQAdEventObject object) {
        super.onEvent(type, object);
        switch (type) {
            case 4:
            case 5:
            case 6:
                QAdLog.i(TAG, "[WJ] media player inform ad close, close corner ad");
                this.notifyCloseAd();
                break;
            case 10003:
                QAdLog.i(TAG, "[WJ] corner ad receive pause, close corner ad");
                this.notifyCloseAd();
                break;
            case 10004:
                QAdLog.i(TAG, "[CORNER] mid ad show, hide corner ad");
                this.onAdHide();
                break;
            case 10005:
                QAdLog.i(TAG, "[CORNER] mid ad show, hide corner ad");
                this.onAdShow();
        }

    }

    /**
     * When another ad wins the mutex, this corner ad closes instead of only hiding.
     */
    protected void handleMutexAdShow() {
        super.handleMutexAdShow();
        QAdLog.i(TAG, "[WJ] handleMutexAdShow, corner should close");
        this.notifyCloseAd();
    }

    /**
     * True only when the other ad has a non-zero type of 13 or 7, this ad has an order item, and
     * the order id or anchor id differs. An ad with the same order id and the same anchor id is
     * never its own mutex.
     */
    protected boolean isMutexAd(QAdAnchorAdInfo mutexAdInfo) {
        return mutexAdInfo != null && mutexAdInfo.adType != 0 && this.mAdOrderItem != null && (!this.mAdOrderItem.orderId.equals(mutexAdInfo.orderId) || !this.mAnchorId.equals(mutexAdInfo.anchorId)) && (mutexAdInfo.adType == 13 || mutexAdInfo.adType == 7);
    }

    /**
     * Both checks are needed because doClick reads shareItem and extraReportItem from
     * mNormalCornerItem. The value 1014 becomes the act type in the click report.
     */
    public void onCornerClick(int downX, int downY) {
        QAdLog.d(TAG, "[WJ] onCornerClick");
        if (this.mAdOrderItem != null && this.mNormalCornerItem != null) {
            this.doClick(1014);
            QAdAnchorDp3Helper.reportClickDp3(this.mContext, downX, downY, true, this.mDp3ReportWrapper);
        } else {
            QAdLog.w(TAG, "[WJ] click not work: orderitem is null ");
        }
    }

    /**
     * Closes the ad before sending the DP3 completion report with the shared report wrapper.
     */
    public void onAdComplete() {
        super.onAdComplete();
        this.notifyCloseAd();
        this.doDp3reportCompleteAd(this.mDp3ReportWrapper);
    }

    /**
     * setVisibility runs later inside a posted Runnable, and the view is null-checked when it
     * runs, not when posted.
     */
    public void onAdShow() {
        HandlerUtils.post(new Runnable() {
            public void run() {
                if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                    QAdLog.d(TAG, "[WJ] onAdShow");
                    QAdCornerController.this.mQAdAnchorBaseView.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void onAdHide() {
        HandlerUtils.post(new Runnable() {
            public void run() {
                if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                    QAdLog.d(TAG, "[WJ] onAdHide");
                    QAdCornerController.this.mQAdAnchorBaseView.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Builds a core action from the order and corner item, wraps it in an action handler, and
     * attaches a click handler for landing-page callbacks. The click fires only if both the
     * handler and the click report info are non-null.
     */
    private void doClick(int actType) {
        QADCoreActionInfo coreActionInfo = QAdAnchorDataHelper.makeCoreAction(this.mAdOrderItem, this.mNormalCornerItem.shareItem, this.mNormalCornerItem.extraReportItem, this.getRequestId());
        QAdActionHandler actionHandler = QAdActionHandlerFactory.buildActionHandleWithActionInfo(coreActionInfo, this.mContext);
        if (actionHandler != null) {
            QAdAnchorClickHandler anchorAdClickHandler = new QAdAnchorClickHandler(new QAdAnchorClickHandler.QAdRichMediaUIListener() {
                public void onDialogPresent() {
                }

                public void onDialogDisappear() {
                }

                // Before a landing page shows, the listener is told and the view is paused; the
                // one-shot land-page callback is also registered.
                public void onLandingPageWillPresent() {
                    QAdLog.d(TAG, "[WJ] onLandingPageWillPresent");
                    QAdAnchorBaseController.IAnchorAdListener listener = QAdCornerController.this.getIAnchorAdListener();
                    if (listener != null) {
                        listener.onLandingViewWillPresent(QAdCornerController.this.mAnchorId);
                    }

                    if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                        QAdCornerController.this.mQAdAnchorBaseView.pause();
                    }

                    QAdLandPageInfoPublisher.register(QAdCornerController.this.mLandPageInfoCallback);
                }

                public void onJumpLandingPageSuccess() {
                    QAdLog.d(TAG, "[WJ] onJumpLandingPageSuccess");
                    QAdAnchorBaseController.IAnchorAdListener listener = QAdCornerController.this.getIAnchorAdListener();
                    if (listener != null) {
                        listener.onLandingViewPresented(QAdCornerController.this.mAnchorId);
                    }

                }

                // Mirrors onLandingPageWillPresent: the listener is told, and the view paused
                // earlier is resumed.
                public void onLandingPageClose() {
                    QAdLog.d(TAG, "[WJ] onLandingPageClose");
                    QAdAnchorBaseController.IAnchorAdListener listener = QAdCornerController.this.getIAnchorAdListener();
                    if (listener != null) {
                        listener.onLandingViewClosed(QAdCornerController.this.mAnchorId);
                    }

                    if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                        QAdCornerController.this.mQAdAnchorBaseView.resume();
                    }

                }

                // Asks to leave full screen only when the context is in landscape.
                public void onHalfLandingPageOpen() {
                    if (Utils.isLandscape(QAdCornerController.this.mContext)) {
                        QAdAnchorBaseController.IAnchorAdListener listener = QAdCornerController.this.getIAnchorAdListener();
                        if (listener != null) {
                            listener.onExitFullScreenClick(QAdCornerController.this.mAnchorId);
                        }

                    }
                }

                public void onWisdomReport(String data) {
                }
            }, this.mQAdRequestInfo, this.mAdOrderItem, this.mNormalCornerItem.extraReportItem);
            actionHandler.setActionHandlerEventListener(anchorAdClickHandler);

            // The request id, the action type from the core action and actType feed the click
            // report; a null report means no click is performed.
            QAdReportBaseInfo reportBaseInfo = QAdAnchorDataHelper.makeInsidePlayClickReportInfo(this.mAdOrderItem, this.mRequestId, null, coreActionInfo.eAdActionType, actType);
            if (reportBaseInfo != null) {
                reportBaseInfo.setNeedRetry(this.needRetryReport());
                actionHandler.doClick(reportBaseInfo, null);
                QAdLog.d(TAG, "[CLICK] 执行点击事件");
            }
        }

    }

    /**
     * False if the corner item or its extra report item is null; otherwise it returns the server's
     * needRetryReport flag.
     */
    private boolean needRetryReport() {
        return this.mNormalCornerItem != null && this.mNormalCornerItem.extraReportItem != null && this.mNormalCornerItem.extraReportItem.needRetryReport;
    }

    /**
     * Registers at most once per held receiver. USER_PRESENT is in the filter, but onReceive acts
     * only on SCREEN_ON and SCREEN_OFF, so USER_PRESENT is just logged.
     */
    private void registerScreenLockReceiver() {
        if (this.mScreenLockReceiver == null) {
            this.mScreenLockReceiver = new ScreenLockReceiver();

            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.SCREEN_OFF");
                this.mContext.registerReceiver(this.mScreenLockReceiver, filter);
                QAdLog.d(TAG, "[WJ] registerScreenLockReceiver:");
            } catch (Throwable e) {
                QAdLog.e(TAG, e);
            }
        }

    }

    /**
     * The view pauses when the app goes to the background and resumes when it returns; each call
     * creates and registers a new listener.
     */
    private void registerFrontBackListener() {
        this.mFrontBackListener = new QAdAppSwitchObserver.IFrontBackgroundSwitchListener() {
            public void onSwitchFront() {
                if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                    QAdLog.d(TAG, "[WJ] change to onSwitchFront");
                    QAdCornerController.this.mQAdAnchorBaseView.resume();
                }

            }

            public void onSwitchBackground() {
                if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                    QAdLog.d(TAG, "[WJ] change to onSwitchBackground");
                    QAdCornerController.this.mQAdAnchorBaseView.pause();
                }

            }
        };
        QAdAppSwitchObserver.register(this.mFrontBackListener);
    }

    /**
     * Failures while unregistering the receiver are logged, and the field keeps its value. The
     * front/back listener is unregistered, but its field is not cleared.
     */
    private void unRegisterReceiver() {
        if (this.mScreenLockReceiver != null) {
            try {
                this.mContext.unregisterReceiver(this.mScreenLockReceiver);
                this.mScreenLockReceiver = null;
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[WJ] unRegisterScreenLockReceiver exception : ").append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }

        if (this.mFrontBackListener != null) {
            QAdAppSwitchObserver.unregister(this.mFrontBackListener);
        }

    }

    /**
     * Reports exposure only when the corner item and its order item exist. It passes 1000, the
     * request id encrypted by QADAdxEncryDataUtils, and 0L, with the same retry flag used for
     * clicks.
     */
    public void onAdExposure() {
        if (this.mNormalCornerItem != null && this.mNormalCornerItem.orderItem != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[WJ] onAdExposure, orderId is: ").append(this.mNormalCornerItem.orderItem.orderId);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            QAdStandardExposureReportInfo exposureReportInfo = QAdStandardExposureReportInfo.createExposureInfo(this.mNormalCornerItem.orderItem, 1000, QADAdxEncryDataUtils.encryDataWithRequestId(this.getRequestId()), 0L);
            exposureReportInfo.setNeedRetry(this.needRetryReport());
            exposureReportInfo.sendReport(null);
        }

    }

    /**
     * Unregisters itself on its first publish, so each registration in onLandingPageWillPresent
     * receives at most one callback.
     */
    private QAdLandPageInfoPublisher.ILandPageInfoCallback mLandPageInfoCallback = new QAdLandPageInfoPublisher.ILandPageInfoCallback() {
        @Override
        public void onPublishLandPage(QAdLandPageInfoPublisher.LandPageInfo landPageInfo) {
            QAdLandPageInfoPublisher.unregister(QAdCornerController.this.mLandPageInfoCallback);
        }
    };

    /**
     * SCREEN_ON resumes the corner view and SCREEN_OFF pauses it; other actions are only logged.
     */
    private class ScreenLockReceiver extends BroadcastReceiver {
        /**
         * Holds the action of the most recent broadcast and is overwritten on each receive.
         */
        private String action = null;

        private ScreenLockReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            this.action = intent.getAction();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[WJ] ScreenLock received:").append(this.action);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d("[QAd][Anchor]QAdCornerController", builder.toString());
            if ("android.intent.action.SCREEN_ON".equals(this.action)) {
                if (QAdCornerController.this.mQAdAnchorBaseView != null) {
                    QAdCornerController.this.mQAdAnchorBaseView.resume();
                }
            } else if ("android.intent.action.SCREEN_OFF".equals(this.action) && QAdCornerController.this.mQAdAnchorBaseView != null) {
                QAdCornerController.this.mQAdAnchorBaseView.pause();
            }

        }
    }
}
