/*
 * Listens to action-handler events from a pre-roll ad click. It turns event ids into UI callbacks
 * on QAdPrerollUIListener and, for every event, runs wisdom reporting and click-effect reporting.
 * The effect reporting takes one of two paths: a linkage report with a fixed action id for certain
 * events and sources, or the standard report keyed by the local click id. mFrom decides which
 * linkage action id is used.
 */
package com.tencent.qqlive.mediaad.controller;

import android.text.TextUtils;

import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseInfoManager;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;

public class QAdPrerollClickHandler implements QAdActionHandler.IActionHandlerEventListener {

    /**
     * The source value passed in by the caller; getSpecialActionId maps only 5 and 6 to a linkage
     * action id.
     */
    private int mFrom;
    private AdInsideVideoItem mAdInsideVideoItem;
    private QAdPrerollUIListener mListener;

    public QAdPrerollClickHandler(QAdPrerollUIListener listener, AdInsideVideoItem adInsideVideoItem, int from) {
        mFrom = from;
        mListener = listener;
        mAdInsideVideoItem = adInsideVideoItem;
    }

    @Override
    public void onEvent(ActionHandlerEvent event) {
        // Several ids share a callback: 2, 6, 7 and 20 all mean the dialog disappeared, and 4 and
        // 9 mean it appeared. Unlisted ids trigger no UI callback but are still reported below.
        switch (event.getId()) {
            case 2:
                if (mListener != null) {
                    mListener.onDialogDisappear();
                }
                break;
            case 4:
                if (mListener != null) {
                    mListener.onDialogPresent();
                }
                break;
            case 6:
                if (mListener != null) {
                    mListener.onDialogDisappear();
                }
                break;
            case 7:
                if (mListener != null) {
                    mListener.onDialogDisappear();
                }
                break;
            case 9:
                if (mListener != null) {
                    mListener.onDialogPresent();
                }
                break;
            case 14:
                // 跳转落地页成功（非半落地页）
                if (mListener != null) {
                    mListener.onJumpLandingPageSuccess();
                }
                break;
            case 15:
                // 跳转落地页失败（半落地页无此回调）
                if (mListener != null) {
                    mListener.onJumpLandingFail();
                }
                break;
            case 17:
                if (mListener != null) {
                    mListener.onLandingPageClose();
                }
                break;
            case 18:
                if (mListener != null) {
                    mListener.onLandingPageWillPresent();
                }
                break;
            case 20:
                if (mListener != null) {
                    mListener.onDialogDisappear();
                }
                break;
            case 21:
                // 半落地页打开
                if (mListener != null) {
                    mListener.onHalfLandingPageOpen();
                }
                break;
            default:
                break;
        }
        // These run after the UI callback for every event, including ids the switch ignores.
        handleWisdomReport(event);
        handleEffectReport(event);
    }

    /**
     * 智慧点上报
     */
    private void handleWisdomReport(ActionHandlerEvent event) {
        // Reporting happens only when the item's extra report data asks for it, and an empty
        // action string from the helper is not forwarded.
        if (mAdInsideVideoItem == null || mAdInsideVideoItem.extraReportItem == null || !mAdInsideVideoItem.extraReportItem.needWisdomReport) {
            return;
        }
        String action = QAdPauseInfoManager.createWisdomReportAction(event);
        if (mListener != null && !TextUtils.isEmpty(action)) {
            mListener.onWisdomReport(action);
        }
    }


    private void handleEffectReport(ActionHandlerEvent event) {
        if (mAdInsideVideoItem == null) {
            return;
        }

        // Events 19 and 8 take the linkage path only when mFrom gives an action id. For example,
        // event 8 with mFrom 6 sends a report with action 253 and the event's click id. The same
        // event with mFrom 1 falls through to the standard report.
        if (shouldInterceptEvent(event)) {
            String specialActionId = getSpecialActionId();
            if (!TextUtils.isEmpty(specialActionId)) {
                String clickId = getClickId(event);
                handleLinkageEffectReport(specialActionId, clickId);
                return;
            }
        }

        QAdStandardClickEffectReportInfo standardReportInfo = QAdPauseInfoManager.createClickEffectReportInfo(mAdInsideVideoItem.orderItem, event);
        // The standard report is sent only when the event message carries click-response info
        // whose local click id is not -1.
        if (event != null && event.getMessage() instanceof QADClickAdReportResponseInfo) {
            QADClickAdReportResponseInfo info = (QADClickAdReportResponseInfo) event.getMessage();
            int localClickId = info.localClickId;
            if (localClickId != -1) {
                QAdClickEffectReporterHelper.getInstance().reportEffect(standardReportInfo, localClickId);
            }
        }
    }

    private void handleLinkageEffectReport(String specialActionId, String clickId) {
        // Builds the report from the order item, the linkage action id and the click id; nothing
        // is sent if the builder returns null.
        QAdStandardClickEffectReportInfo c2sClickEffectProtocol = QAdStandardClickEffectReportInfo.createClickReportInfo(mAdInsideVideoItem.orderItem,
                specialActionId, clickId);
        if (c2sClickEffectProtocol != null) {
            c2sClickEffectProtocol.sendReport(null);
        }
    }

    private boolean shouldInterceptEvent(ActionHandlerEvent event) {
        int id = event.getId();
        if (id == 19) {
            return true;
        } else if (id == 8) {
            return true;
        }
        return false;
    }

    /**
     * 获取联动关系
     */
    private String getSpecialActionId() {
        // Any source other than 6 or 5 gives an empty id, which turns off the linkage path.
        String actionid = "";
        if (mFrom == 6) {
            actionid = "253";
        } else if (mFrom == 5) {
            actionid = "257";
        }
        return actionid;
    }

    private String getClickId(ActionHandlerEvent event) {
        // Stays empty when the event message is not click-response info.
        String clickid = "";
        if (event != null && (event.getMessage() instanceof QADClickAdReportResponseInfo)) {
            QADClickAdReportResponseInfo info = (QADClickAdReportResponseInfo) event.getMessage();
            clickid = info.clickId;
        }
        return clickid;
    }

    public interface QAdPrerollUIListener {

        /**
         * 对话框弹出
         */
        void onDialogPresent();

        /**
         * 对话框销毁
         */
        void onDialogDisappear();

        /**
         * 跳转落地页成功（半落地页无次回调）
         */
        void onJumpLandingPageSuccess();

        /**
         * 跳转落地页失败（半落地页无此回调）
         */
        void onJumpLandingFail();

        /**
         * 半落地页打开回调
         */
        void onHalfLandingPageOpen();

        /**
         * 智慧点通知
         *
         * @param pauseSdkAction 智慧点上报标识
         */
        void onWisdomReport(String pauseSdkAction);


        /**
         * 原生落地页即将展示回调
         */
        void onLandingPageWillPresent();

        /**
         * 原生落地页关闭回调
         */
        void onLandingPageClose();
    }
}
