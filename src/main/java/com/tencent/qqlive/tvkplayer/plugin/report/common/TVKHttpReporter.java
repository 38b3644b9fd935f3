/*
 * Sends two kinds of request telemetry events: "boss_cgi_duration" for timing and
 * "boss_cgi_exception" for failures. Each report starts from the property set returned by
 * TVKCommonReport.getRequiredReportValue and adds the per-request fields under the
 * TVKReportKeys.Cgi names. It then passes that set, with the application context from
 * TVKCommParams, to TVKReportOptions.trackCustomKVEvent. Shorter overloads fill in a null ckey
 * before delegating to the full private forms; the exception overloads also derive the error code
 * and description from the Throwable. Both full forms catch every Throwable and only log a
 * warning, so a failing report never reaches the caller.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.common;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKErrorCodeUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

/**
 * Stateless holder of static report methods, plus module ids meant for the moduleId argument to
 * mark which request an event describes.
 */
public class TVKHttpReporter {

    public static final String TAG = "TVKPlayer[TVKHttpReporter.java]";
    public static final int MODULE_GET_VINFO = 230;
    public static final int MODULE_GET_VINFO_WITHOUT_LOGIN = 231; // 不带login信息的getvinfo
    public static final int MODULE_LIVE_INFO = 10012;
    public static final int MODULE_GET_UPDATE_INFO = 10013;
    public static final int MODULE_ASSEMBLY_DOWNLOAD_TASK = 10014;

    /**
     * Convenience form that reports without a ckey by passing null for it.
     */
    public static void reportDuration(Context context, int moduleId, String url, int connDuration,
            int reqDuration, int retryTimes, int callType) {
        reportDuration(context, moduleId, url, connDuration, reqDuration, retryTimes, callType,
                null);
    }

    public static void reportDuration(Context context, int moduleId, String url, int connDuration,
            int reqDuration, int retryTimes, int callType, String ckey) {
        try {
            // An empty or null url is replaced by a fixed placeholder text, and a url longer than
            // 1002 characters is cut to its first 1000. A 1500-character url is therefore sent as
            // characters 0 to 999, while one of 1001 or 1002 characters passes whole.
            if (TextUtils.isEmpty(url)) {
                url = "android exception " + " msg is null";
            } else if (url.length() > 1002) {
                url = url.substring(0, 1000);
            }

            TVKProperties prop = TVKCommonReport.getRequiredReportValue();
            prop.put(TVKReportKeys.Cgi.CGI_DURATION_MODULEID, moduleId);
            prop.put(TVKReportKeys.Cgi.CGI_DURATION_CONNECTION_DURATION, connDuration);
            prop.put(TVKReportKeys.Cgi.CGI_DURATION_READDATA_DURATION, reqDuration);
            prop.put(TVKReportKeys.Cgi.CGI_DURATION_REQUESTURL, url);
            prop.put(TVKReportKeys.Cgi.CGI_DURATION_RETRYTIMES, retryTimes);
            prop.put(TVKReportKeys.Cgi.CGI_GETVINFO_CKEY, ckey);
            TVKReportOptions.trackCustomKVEvent(TVKCommParams.getApplicationContext(),
                    "boss_cgi_duration", prop.getProperties());
        } catch (Throwable t) {
            // The message is built in a pooled builder from StringOptimizer and turned into a
            // String before the builder goes back to the pool, because a recycled builder can be
            // handed out again and overwritten.
            StringBuilder reportMsg = StringOptimizer.obtainStringBuilder();
            reportMsg.append("reportDuration(), ").append(t.toString());
            final String strReportMsg = reportMsg.toString();
            StringOptimizer.recycleStringBuilder(reportMsg);
            TVKLogUtil.w(TAG, strReportMsg);
        }
    }

    /**
     * Full exception report. Only the description is length-limited, using the same
     * empty-placeholder and 1002/1000 rule as reportDuration, while url is sent as given. errorNo
     * and retryTimes go in as numbers, and ckey may be null.
     */
    private static void reportException(Context context, int moduleId, int errorNo, String url,
            String strExceptionDescription, Throwable tr, boolean bContainThreadInfo,
            String ckey, int retryTimes) {

        try {
            if (TextUtils.isEmpty(strExceptionDescription)) {
                strExceptionDescription = "android exception " + " msg is null";
            } else if (strExceptionDescription.length() > 1002) {
                strExceptionDescription = strExceptionDescription.substring(0, 1000);
            }

            TVKProperties prop = TVKCommonReport.getRequiredReportValue();
            prop.put(TVKReportKeys.Cgi.CGI_EXCEPTION_MODULEID, moduleId);
            prop.put(TVKReportKeys.Cgi.CGI_EXCEPTION_ERRORNO, errorNo);
            prop.put(TVKReportKeys.Cgi.CGI_EXCEPTION_REQUESTURL, url);
            prop.put(TVKReportKeys.Cgi.CGI_EXCEPTION_DESC, strExceptionDescription);
            prop.put(TVKReportKeys.Cgi.CGI_GETVINFO_CKEY, ckey);
            prop.put(TVKReportKeys.Cgi.CGI_EXCEPTION_RETRAY_TIMES, retryTimes);

            TVKReportOptions.trackCustomKVEvent(TVKCommParams.getApplicationContext(),
                    "boss_cgi_exception", prop.getProperties());
        } catch (Throwable t) {
            StringBuilder reportMsg = StringOptimizer.obtainStringBuilder();
            reportMsg.append("reportException(), ").append(t.toString());
            final String strReportMsg = reportMsg.toString();
            StringOptimizer.recycleStringBuilder(reportMsg);
            TVKLogUtil.w(TAG, strReportMsg);
        }
    }

    /**
     * moduleId,url,tr,bContainThreadInfo,retry times
     *
     * @param moduleId moduleId
     * @param url url
     * @param tr tr
     * @param bContainThreadInfo bContainThreadInfo
     * @param retryTimes 重试次数
     */
    public static void reportException(int moduleId, String url, Throwable tr,
            boolean bContainThreadInfo, int retryTimes) {
        // Public entry: the error code comes from TVKErrorCodeUtil.getErrCodeByThrowable and the
        // description from tr.toString(). A null tr yields an empty description, which the full
        // form replaces with the placeholder text; ckey is sent as null.
        reportException(null, moduleId, TVKErrorCodeUtil.getErrCodeByThrowable(tr), url,
                (tr == null) ? "" : tr.toString(), tr, bContainThreadInfo, null, retryTimes);
    }

    /**
     * moduleId,url,tr,bContainThreadInfo,ckey retry times
     *
     * @param moduleId moduleId
     * @param url url
     * @param tr tr
     * @param bContainThreadInfo bContainThreadInfo
     * @param ckey cgi ckey
     * @param retryTimes 重试次数
     */
    private static void reportException(int moduleId, String url, Throwable tr,
            boolean bContainThreadInfo, String ckey, int retryTimes) {
        // Same as the public overload, but carries a ckey through to the report.
        reportException(null, moduleId, TVKErrorCodeUtil.getErrCodeByThrowable(tr), url,
                (tr == null) ? "" : tr.toString(), tr, bContainThreadInfo, ckey, retryTimes);
    }

}
