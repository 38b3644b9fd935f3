/*
 * Turns action-handler events from an anchor ad click into UI callbacks and reports. onEvent maps
 * a fixed set of event ids onto methods of the QAdRichMediaUIListener. Then, for every event
 * whatever its id, it runs the Wisdom, click-effect and MTA reports in that order. The listener,
 * request info, order item and extra report item are fixed at construction and shared by all three
 * reports. Each may be null and every use is guarded, except the request info, which is passed to
 * the MTA report as is.
 */
package com.tencent.qqlive.mediaad.controller;

import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.pause_ad.QAdPauseInfoManager;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.ActionHandlerEvent;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;
import com.tencent.qqlive.report.mta.QAdBaseMTAReport;

/**
 * 锚点广告点击的事件处理类
 */
public class QAdAnchorClickHandler implements QAdActionHandler.IActionHandlerEventListener {
    // 主要用于处理富媒体素材相关UI和动作的回调
    private QAdRichMediaUIListener                                                                                  mListener;
    // 上报需要的信息
    private QAdRequestInfo mQAdRequestInfo;
    /**
     * Drives both the click-effect and the MTA report; when null, neither is sent for any event.
     */
    private AdOrderItem mAdOrderItem;
    /**
     * Its needWisdomReport flag decides whether Wisdom data is built at all.
     */
    private AdInSideExtraReportItem mAdInSideExtraReportItem;

    /**
     * 构造函数
     * @param listener 用于处理富媒体素材相关UI和动作的回调
     * @param qAdRequestInfo 请求信息
     * @param adOrderItem 广告单元信息
     * @param adInSideExtraReportItem 额外上报信息
     */
    QAdAnchorClickHandler(QAdRichMediaUIListener listener, QAdRequestInfo qAdRequestInfo , AdOrderItem adOrderItem, AdInSideExtraReportItem adInSideExtraReportItem){
        // Package-private, so instances come from this package, such as the rich-media
        // controller's click path, which builds one per click.
        mListener = listener;
        mQAdRequestInfo = qAdRequestInfo;
        mAdOrderItem = adOrderItem;
        mAdInSideExtraReportItem = adInSideExtraReportItem;
    }

    @Override
    public void onEvent(ActionHandlerEvent event) {
        // Several ids share one callback: 2, 6, 7 and 20 all dismiss a dialog, 4 and 9 present
        // one, and 14, 17, 18 and 21 drive the landing-page callbacks.
        switch (event.getId()) {
            case 2:
                if(mListener != null){
                    mListener.onDialogDisappear();
                }
                break;
            case 4:
                if(mListener != null){
                    mListener.onDialogPresent();
                }
                break;
            case 6:
                if(mListener != null){
                    mListener.onDialogDisappear();
                }
                break;
            case 7:
                if(mListener != null){
                    mListener.onDialogDisappear();
                }
                break;
            case 9:
                if(mListener != null){
                    mListener.onDialogPresent();
                }
                break;
            case 14:
                if(mListener != null){
                    mListener.onJumpLandingPageSuccess();
                }
                break;
            case 17:
                if(mListener != null){
                    mListener.onLandingPageClose();
                }
                break;
            case 18:
                if(mListener != null){
                    mListener.onLandingPageWillPresent();
                }
                break;
            case 20:
                if(mListener != null){
                    mListener.onDialogDisappear();
                }
                break;
            case 21:
                if(mListener != null){
                    mListener.onHalfLandingPageOpen();
                }
                break;
            // Unlisted ids fire no UI callback but still fall through to the three reports below.
            default:
                break;
        }

        // 上报Wisdom
        handleWisdomReport(event);

        // 上报效果数据
        handleEffectReport(event);

        // 上报MTA数据
        handleMTAReport(event);
    }

    private void handleWisdomReport(ActionHandlerEvent event) {
        // Wisdom data leaves this class only through the listener, so with a null listener it is
        // dropped even when the flag is set.
        if (mAdInSideExtraReportItem != null && mAdInSideExtraReportItem.needWisdomReport) {
            String reportAction = QAdPauseInfoManager.createWisdomReportAction(event);
            // A null or empty action string means the event has nothing to report.
            if (mListener != null && !TextUtils.isEmpty(reportAction)){
                mListener.onWisdomReport(reportAction);
            }
        }

    }

    private void handleEffectReport(ActionHandlerEvent event) {
        if (mAdOrderItem != null) {
            // The report info is built from the order item before the message type is checked.
            final QAdStandardClickEffectReportInfo qAdStandardClickEffectReportInfo = QAdPauseInfoManager.createClickEffectReportInfo(
                    mAdOrderItem, event);
            final int clickId;
            // Only events whose message is a QADClickAdReportResponseInfo carry a local click id;
            // for any other message, or a null event, no effect report is sent.
            if (event != null && event.getMessage() instanceof QADClickAdReportResponseInfo) {
                clickId = ((QADClickAdReportResponseInfo) event.getMessage()).localClickId;
                // A localClickId of -1 skips the report; any other value, for example 42, is
                // passed with the report info to the shared reporter instance.
                if (clickId != -1) {
                    QAdClickEffectReporterHelper.getInstance().reportEffect(qAdStandardClickEffectReportInfo, clickId);
                }
            }
        }

    }

    private void handleMTAReport(ActionHandlerEvent event) {
        if (mAdOrderItem != null){
            // The key is derived from the event alone; an empty key means this event has no MTA
            // report.
            String mtaKey = QAdPauseInfoManager.createClickMTAReportKey(event);
            if (!TextUtils.isEmpty(mtaKey)) {
                QAdBaseMTAReport.doClickMTAReport(mtaKey, mQAdRequestInfo,
                        mAdOrderItem);
            }
        }

    }


    /**
     * 用于处理富媒体素材相关UI和动作的回调
     */
    public interface QAdRichMediaUIListener{

        /**
         * WISDOM 候选wisdom数据上报
         * @param wisdomData wisdom数据
         */
        void onWisdomReport(String wisdomData);

        /**
         * 即将弹出落地页
         */
        void onLandingPageWillPresent();

        /**
         * 落地页已经关闭
         */
        void onLandingPageClose();

        /**
         * 同层弹出落地页
         */
        void onJumpLandingPageSuccess();

        /**
         * 半屏弹出落地页
         */
        void onHalfLandingPageOpen();

        /**
         * 弹出dialog
         */
        void onDialogPresent();

        /**
         * dialog已经消失
         */
        void onDialogDisappear();
    }
}
