/*
 * Collects anchor-ad monitor events in memory and flushes them in two ways: as one batched JSON
 * report, and as one MTA user event per queued item. Callers set context through updateReportInfo
 * and updateServerDp3Map, queue events with addEvent, then call reportMonitorImmediately. That
 * call builds the post string from the queue, the ADX core dictionary and the anchor public
 * fields, sends it, reports each item to MTA, and empties the queue. The public methods are
 * synchronized on the single enum instance, and they share the queue and both context fields.
 */
package com.tencent.qqlive.report.anchor_ad.dp3;

import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.report.adxoperationreport.QAdAdxReportUtils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataHelper;
import com.tencent.qqlive.report.video_ad.dp3.QADVideoAdDP3ReportInfo;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum QAdAnchorDp3Reporter {
    INSTANCE;

    private static final String TAG = "QAdAnchorDp3Reporter";

    /**
     * Queued events; each entry is the caller's own map object. An entry stays here until clear
     * runs, which happens at the end of every flush.
     */
    private List<HashMap<String, String>> mDP3ItemList = new ArrayList<>();
    private QAdRequestInfo mRequestInfo;
    /**
     * Server fields pile up across calls: putAll overwrites keys that repeat, but nothing removes
     * old keys, because clear only empties the event list.
     */
    private Map<String, String> mServerDp3Map = new HashMap<>();

    /**
     * Both the JSON post and the MTA loop read mDP3ItemList, so clear has to run last. With an
     * empty queue nothing is sent and clear does nothing.
     */
    public synchronized void reportMonitorImmediately() {
        String reportString = getPostStr();
        if(!TextUtils.isEmpty(reportString)){
            QADVideoAdDP3ReportInfo.makeReportInfo(reportString).sendReport(null);
        }

        if (!QADUtil.isEmpty(mDP3ItemList)) {
            doMtaReport();
        }

        clear();
    }

    public synchronized void clear() {
        mDP3ItemList.clear();
    }

    public synchronized void updateReportInfo(QAdRequestInfo requestInfo){
        this.mRequestInfo = requestInfo;
    }

    public synchronized void updateServerDp3Map(Map<String, String> dp3Map) {
        if(!Utils.isEmpty(dp3Map)){
            mServerDp3Map.putAll(dp3Map);
        }
    }

    /**
     * A null params is replaced by a fresh map. Otherwise the caller's map gets the two keys in
     * place and is queued by reference. starttime records when the event was queued, not when it
     * was sent.
     */
    public synchronized void addEvent(int errCode, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("starttime", String.valueOf(System.currentTimeMillis()));
        params.put("errorcode", String.valueOf(errCode));
        mDP3ItemList.add(params);
    }

    /**
     * Public params are put after the ADX dictionary, so they win on any shared key. The queued
     * list goes under body; two queued events give a two-element body array. Every backslash is
     * then removed from the serialized JSON text.
     */
    private String getPostStr() {
        String dp3Str;
        if (QADUtil.isEmpty(mDP3ItemList)) {
            dp3Str = "";
        } else {
            Map<String, Object> dp3ObjMap = new HashMap<>();
            HashMap<String, String> adxParams = QAdAdxReportUtils.coreAdxReportDict(mRequestInfo, mServerDp3Map, getBidFromAdType(mRequestInfo));
            if(!QADUtil.isEmpty(adxParams)){
                dp3ObjMap.putAll(adxParams);
            }
            HashMap<String, String> publicParams = getPublicReportParams(mRequestInfo);
            if (!Utils.isEmpty(publicParams)) {
                dp3ObjMap.putAll(publicParams);
            }
            dp3ObjMap.put("body", mDP3ItemList);
            dp3Str = QADUtil.toJson(dp3ObjMap).replace("\\", "");
        }
        return dp3Str;
    }

    private void doMtaReport(){
        for (HashMap<String, String> item : mDP3ItemList) {
            QAdMTAReportUtils.reportUserEvent("ADAnchorAdMonitorReport", item);
        }
    }

    /**
     * Ad type 15 selects bid 10021012; any other type, or a null request, selects 10021013.
     */
    private static String getBidFromAdType(QAdRequestInfo requestInfo){
        return (requestInfo != null && requestInfo.mAdType == 15)? "10021012" : "10021013";
    }

    /**
     * Unless the request has ad type 15, this returns an empty map, and getPostStr adds nothing
     * from it.
     */
    private static HashMap<String, String> getPublicReportParams(QAdRequestInfo requestInfo){
        HashMap<String, String> publicParams = new HashMap<>();
        if(requestInfo != null && requestInfo.mAdType == 15){
            // 主播广告附加公共字段：guid、livepid、livespot
            publicParams.put("guid", QAdAnchorReportDataHelper.getGuid());
            publicParams.put("livepid", QAdAnchorReportDataHelper.getLivePid(requestInfo));
            publicParams.put("livespot", QAdAnchorReportDataHelper.getLiveSpot(requestInfo));
        }
        return publicParams;
    }
}
