/*
 * Base class for handlers that carry out what happens when an ad item is clicked. A handler keeps
 * the core action info and context it was built with, an optional event listener and extra
 * key-value data. Subclasses implement doClick and report progress through sendEvent, which
 * forwards to the listener. The openLandingPage helpers reuse a web action handler with the same
 * info and listener, and parseClickCGIResponse turns the JSON returned after a click report into a
 * small result object.
 */
package com.tencent.qqlive.qadreport.adaction.baseaction;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item中的点击事件的针对点击动作处理类
 */
public abstract class QAdActionHandler {
    protected Context mContext = null;
    /**
     * Marked volatile so a listener set on one thread is seen by sendEvent on another; it may be
     * null, in which case events are dropped.
     */
    protected volatile IActionHandlerEventListener actionHandlerEventListener;
    protected Map<String, Object> extraData = new HashMap<>();
    protected Map<String, String> adExperiment = new HashMap<>();// 上一次设置的广告实验信息
    protected QADCoreActionInfo qadCoreActionInfo = null;

    public QAdActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        this.qadCoreActionInfo = qadCoreActionInfo;
        mContext = context;
        // The info must be non-null, since its experiment map is read here; the handler keeps the
        // map reference itself, which may be null.
        setAdExperiment(qadCoreActionInfo.adExperimentMap);// init 同步广告实验到AdActionHandler
    }

    /**
     * 构造函数
     */
    public QAdActionHandler(QADCoreActionInfo qadCoreActionInfo) {
        // This constructor leaves mContext null, so the landing page helpers pass a null context
        // on to the web handler.
        this.qadCoreActionInfo = qadCoreActionInfo;
        setAdExperiment(qadCoreActionInfo.adExperimentMap);// init 同步广告实验到AdActionHandler
    }

    /**
     * @param event 监听事件回调
     */
    public void setActionHandlerEventListener(IActionHandlerEventListener event) {
        this.actionHandlerEventListener = event;
    }

    /**
     * 增加一个extradata
     */
    public void addExtraData(String key, Object obj) {
        extraData.put(key, obj);
    }

    protected Object getExtraData(String key) {
        return extraData == null ? null : extraData.get(key);
    }

    public void setAdExperiment(Map<String, String> adExperiment) {
        // Replaces the map reference instead of merging into it; passing null clears the field.
        this.adExperiment = adExperiment;
    }

    /**
     * @return ActionHandler 持有的actionInfo
     */
    public QADCoreActionInfo getQadCoreActionInfo() {
        return qadCoreActionInfo;
    }

    /**
     * reset、重置ActionHandler的一些状态
     */
    public void reset() {
    }

    protected void sendEvent(int eventId) {
        sendEvent(eventId, null);
    }

    public void sendEvent(int eventId, Object msg) {
        final ActionHandlerEvent event = ActionHandlerEvent.makeEvent(eventId, msg);
        // 读取一次volatile字段，避免检查与调用之间被修改
        IActionHandlerEventListener listener = this.actionHandlerEventListener;
        if (listener != null) {
            listener.onEvent(event);
        }
    }

    /**
     * 点击发生后的具体动作<br/>
     *
     * @param reportBaseInfo 上报信息封装
     * @param clickListener  点击回调监听
     */
    public abstract void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener clickListener);

    /**
     * 落地页处理
     */
    protected void openLandingPage(QAdReportBaseInfo reportBaseInfo, ReportListener clickListener) {
        final QADWebActionHandler adWebActionHandler = new QADWebActionHandler(mContext, qadCoreActionInfo);
        // Return type 2 is set only on standard click report info; other report types pass through
        // unchanged.
        if (reportBaseInfo instanceof QAdStandardClickReportInfo) {
            ((QAdStandardClickReportInfo) reportBaseInfo).setReturnType(2);
        }
        // The web handler gets this handler's listener so its events reach the same receiver.
        adWebActionHandler.setActionHandlerEventListener(actionHandlerEventListener);
        adWebActionHandler.doClick(reportBaseInfo, clickListener);
    }

    /**
     * 落地页处理
     */
    protected void openLandingPage(String desUrl) {
        final QADWebActionHandler adWebActionHandler = new QADWebActionHandler(mContext, qadCoreActionInfo);
        adWebActionHandler.setActionHandlerEventListener(actionHandlerEventListener);
        adWebActionHandler.doClickWithoutReport(desUrl);
    }

    /**
     * 解析点击后的cgi返回数据
     */
    protected CGIResponse parseClickCGIResponse(String json) {
        CGIResponse cgiResponse = null;
        // Returns null for null or empty input and for text that is not a valid JSON object. A
        // valid object without a data object gives a result whose fields are all null. Missing
        // keys inside data become empty strings through optString, e.g. {"data":{"clickid":"a"}}
        // gives clickId a and empty desLinkUrl and fmcPhone.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                cgiResponse = new CGIResponse();
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    cgiResponse.clickId = data.optString("clickid");
                    cgiResponse.fmcPhone = data.optString("fmcphone");
                    cgiResponse.desLinkUrl = data.optString("dstlink");
                }
            } catch (JSONException e) {
                QAdLog.w("QAdActionHandler", "parse, json error. json=" + json);
                e.printStackTrace();
            }

        }
        return cgiResponse;
    }


    public static class CGIResponse {


        public String fmcPhone;
        public String desLinkUrl;
        public String clickId;

        /**
         * The constructor is protected, so instances come from this class hierarchy or package, as
         * parseClickCGIResponse does.
         */
        protected CGIResponse() {
        }

        @NonNull
        @Override
        public String toString() {
            return "clickId:" + clickId + " desLinkUrl:" + desLinkUrl + " fmcPhone:" + fmcPhone;
        }
    }


    @FunctionalInterface
    public interface IActionHandlerEventListener {
        void onEvent(ActionHandlerEvent event);
    }
}
