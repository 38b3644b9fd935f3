/*
 * Collects one monitoring session per ad request as a list of string maps, each tagged with an
 * error code and a start time. When a final step arrives, it posts the whole list as one JSON
 * payload. updateRequestInfo must run first, because it creates the QAdMonitorInfo that every
 * other update needs; while mMonitorInfo is null, those updates return silently. Most steps in
 * updateReportStepInfo add an entry, call reportMonitorInfo and then removeInfo, which ends the
 * session until the next updateRequestInfo. Every method is synchronized on the instance, so the
 * two shared fields only change under one lock.
 */
package com.tencent.qqlive.report.adxoperationreport;

import com.google.gson.Gson;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.qadcommon.util.QAdStringUtil;
import com.tencent.qqlive.qadconfig.adInfo.QAdServerInfoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.report.QAdReportStepInfo;

import java.util.HashMap;

public class QAdReportCollecter {
    public static final String TAG = "QAdReportCollecter";
    /**
     * Captured when the collector is built, not when a request starts, so the first 2150 entry
     * measures from construction time.
     */
    public long mInitTime = System.currentTimeMillis();

    /**
     * A null value means no session is open; it is null before the first updateRequestInfo and
     * after any step that reports.
     */
    public QAdMonitorInfo mMonitorInfo;
    /**
     * Kept after removeInfo. reportMonitorInfo reads it for core fields, step 3 reads its play
     * mode and step 11 reads its screen mode.
     */
    public QAdRequestInfo mRequestInfo;

    synchronized public void updateRequestInfo(QAdRequestInfo requestInfo){
        // Replaces any open session without reporting it, so entries not yet sent are dropped.
        mMonitorInfo = new QAdMonitorInfo();
        mRequestInfo = requestInfo;
        // Two entries with different start times: if the collector was built at 1000 ms and this
        // runs at 1500 ms, 2150 gets starttime 1000 and 2151 gets 1500.
        mMonitorInfo.addReportItem(getReportInfo(2150, mInitTime));
        mMonitorInfo.addReportItem(getReportInfo(2151));
    }

    synchronized public void updateMaterialInfo(QAdMaterialReportInfo reportInfo){
        if (null == reportInfo || null == mMonitorInfo) {
            return;
        }

        // Stored on the monitor before the dictionary below is built from it.
        mMonitorInfo.materialReportInfo = reportInfo;
        HashMap<String, String> materialInfo = new HashMap<>();
        materialInfo.putAll(getReportInfo(2250));
        // Added after the code and time, so a key of the same name from the dictionary replaces
        // them.
        materialInfo.putAll(mMonitorInfo.loadAdMaterialReportDict());
        mMonitorInfo.addReportItem(materialInfo);
    }

    synchronized public void updateReportStepInfo(QAdReportStepInfo step) {
        if (null == step || null == mMonitorInfo) {
            return;
        }

        // Steps 9 and 11 only add an entry and keep the session open; step 0 closes it only for an
        // empty ad; step 13 goes through cancleMonitor; any value not listed is ignored.
        switch (step.mAdReportStep) {
            case 0:
                HashMap<String, String> reportInfo = new HashMap<>();
                reportInfo.putAll(getReportInfo(2152));
                reportInfo.put("isEmpty", step.mIsEmptyAd ? "1" : "0");

                mMonitorInfo.addReportItem(reportInfo);
                // A non-empty ad keeps the session open for later steps.
                if (step.mIsEmptyAd) {
                    reportMonitorInfo(mMonitorInfo);
                    removeInfo();
                }
                break;

            case 1:
                mMonitorInfo.addReportItem(getReportInfo(2100));
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 3:
                // Adds an entry only for the play modes that updatePlayModeNotAd maps; for other
                // modes, only the entries collected so far are sent.
                updatePlayModeNotAd(mRequestInfo.adPageInfo.adPlayMode);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 4:
                mMonitorInfo.addReportItem(getReportInfo(2104));
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 5:
                mMonitorInfo.addReportItem(getReportInfo(2108));
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 7:
                HashMap<String, String> checkInfo = new HashMap<>();
                checkInfo.putAll(getReportInfo(2200));
                checkInfo.putAll(mMonitorInfo.checkAdMaterialFailedReportDict());

                mMonitorInfo.addReportItem(checkInfo);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 8:
                HashMap<String, String> timeOutInfo = new HashMap<>();
                timeOutInfo.putAll(getReportInfo(2201));
                timeOutInfo.putAll(mMonitorInfo.loadAdMaterialTimeOutReportDict());

                mMonitorInfo.addReportItem(timeOutInfo);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 9:
                // Recorded so that a later step 13 picks the after-show close entry instead of the
                // before-show one.
                mMonitorInfo.mDidShow = true;
                HashMap<String, String> startPlayInfo = new HashMap<>();
                startPlayInfo.putAll(getReportInfo(2350));
                startPlayInfo.putAll(mMonitorInfo.startPlayAdReportDict());

                mMonitorInfo.addReportItem(startPlayInfo);
                break;

            case 10:
                HashMap<String, String> playFailInfo = new HashMap<>();
                playFailInfo.putAll(getReportInfo(2300));
                playFailInfo.putAll(mMonitorInfo.playAdFailedReportDict());

                mMonitorInfo.addReportItem(playFailInfo);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 11:
                HashMap<String, String> clickInfo = new HashMap<>();
                clickInfo.putAll(getReportInfo(2451));
                clickInfo.putAll(mMonitorInfo.clickAdReportDict(mRequestInfo.screenMode));

                mMonitorInfo.addReportItem(clickInfo);
                break;

            case 12:
                // Unlike step 13, this always adds the after-show close entry, whatever mDidShow
                // holds.
                mMonitorInfo.mIsUserClose = true;
                updateCloseAfterShowAdReportDict(mMonitorInfo);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            case 13:
                cancleMonitor(mMonitorInfo);
                break;

            case 14:
                HashMap<String, String> avsInfo = new HashMap<>();
                avsInfo.putAll(getReportInfo(2551));
                avsInfo.put("errorName", QAdStringUtil.safeString(String.valueOf(step.mErrCode)));

                mMonitorInfo.addReportItem(avsInfo);
                reportMonitorInfo(mMonitorInfo);
                removeInfo();
                break;

            default:
                break;
        }
    }

    /**
     * Picks the close entry by mDidShow: if step 9 ran since updateRequestInfo, it adds code 2550;
     * otherwise it adds 2202. It then reports and ends the session.
     */
    synchronized private void cancleMonitor(QAdMonitorInfo monitorInfo){
        if(null == monitorInfo){
            return;
        }

        if (monitorInfo.mDidShow) {
            updateCloseAfterShowAdReportDict(monitorInfo);
        } else {
            updateCloseBeforShowAdReportDict(monitorInfo);
        }

        reportMonitorInfo(mMonitorInfo);
        removeInfo();
    }

    synchronized private void updateCloseBeforShowAdReportDict(QAdMonitorInfo monitorInfo) {
        if (null == monitorInfo) {
            return;
        }
        HashMap<String, String> reportInfo = new HashMap<>();
        reportInfo.putAll(getReportInfo(2202));
        reportInfo.putAll(monitorInfo.closeBeforeShowAdReportDict());

        monitorInfo.addReportItem(reportInfo);
    }

    synchronized private void updateCloseAfterShowAdReportDict(QAdMonitorInfo monitorInfo){
        if(null == monitorInfo){
            return;
        }
        HashMap<String, String> reportInfo = new HashMap<>();
        reportInfo.putAll(getReportInfo(2550));
        reportInfo.putAll(monitorInfo.closeAfterShowAdReportDict());

        monitorInfo.addReportItem(reportInfo);
    }

    /**
     * Builds the payload from the core ADX fields for mRequestInfo, using the fixed id "10021010",
     * plus a "body" list of entries. Gson serializes it and the JSON string is posted. If the core
     * fields are null, nothing is sent.
     */
    synchronized public void reportMonitorInfo(QAdMonitorInfo monitorInfo) {
        if(null == monitorInfo){
            QAdLog.i(TAG, "reportMonitorInfo null");
            return;
        }

        HashMap<String, Object> info = new HashMap<>();
        HashMap<String, String> coreInfo = QAdAdxReportUtils.coreAdxReportDict(mRequestInfo, null, "10021010");
        if (null == coreInfo){
            return;
        }
        if (!coreInfo.isEmpty()){
            // The core fields become top-level keys next to "body".
            info.putAll(coreInfo);
        }
        // An empty or null list leaves out "body", and the core fields alone are posted.
        if (null != monitorInfo.mReportList && !(monitorInfo.mReportList.size() == 0)){
            info.put("body", monitorInfo.mReportList);
        }

        String reportInfo = new Gson().toJson(info);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dp3 report,info = ").append(reportInfo);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        QAdServerInfoConfig serverInfoConfig = QAdCommonConfigManager.shareInstance().getServerInfoConfig();
        // default report address, used when no server config is set
        String url = "http://dp3.example/stdlog";

        // The configured URL is used only when it is non-null and non-empty.
        if (serverInfoConfig != null && serverInfoConfig.dp3ServerUrl != null && serverInfoConfig.dp3ServerUrl.length() != 0) {
            url = serverInfoConfig.dp3ServerUrl;
        }
        QAdReporter.reportUrlPost(url, reportInfo);
    }

    /**
     * Both values are stored as decimal strings: (2150, 1700) gives
     * {"errorcode":"2150","starttime":"1700"}.
     */
    synchronized private HashMap<String, String> getReportInfo(int errorCode, long startTime) {
        HashMap<String, String> ret = new HashMap<>();
        ret.put("errorcode", String.valueOf(errorCode));
        ret.put("starttime", String.valueOf(startTime));
        return ret;
    }

    /**
     * Stamps the entry with the current time in milliseconds.
     */
    synchronized private HashMap<String, String> getReportInfo(int errorCode) {
        long stime = System.currentTimeMillis();
        return getReportInfo(errorCode, stime);
    }

    /**
     * Maps play mode 4 to 2103, 6 to 2104, 10 to 2106 and 12 to 2107; any other mode adds nothing.
     */
    synchronized private void updatePlayModeNotAd(int playMode){
        if (null == mMonitorInfo)
            return;

        switch (playMode){
            case 4:
                mMonitorInfo.addReportItem(getReportInfo(2103));
                break;
            case 6:
                mMonitorInfo.addReportItem(getReportInfo(2104));
                break;
            case 10:
                mMonitorInfo.addReportItem(getReportInfo(2106));
                break;
            case 12:
                mMonitorInfo.addReportItem(getReportInfo(2107));
                break;
            default:
                break;
        }
    }


    /**
     * Ends only the session; mRequestInfo stays for reportMonitorInfo and later steps.
     */
    synchronized private void removeInfo(){
        mMonitorInfo = null;
    }
}
