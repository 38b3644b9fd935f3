/*
 * Abstract base for splash reports whose URL is the domain of adReport.url, then "?", then a query
 * body that each subclass builds in buildReportBody. It keeps the splash values given to the
 * constructor (frequency control, daily limit, channel, sequences, app version, server and
 * encrypted data) in protected fields for subclasses to place in that body. REPORT_FIELD holds the
 * placeholder names they can use. getReportUrl rebuilds and logs the URL on every call, so changes
 * to these fields show up in the next URL.
 */
package com.tencent.qqlive.qadreport.core;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 开屏上报基类
 */
public abstract class QAdSplashReportInfo extends QAdReportBaseInfo {

    private static final String TAG = "QAdSplashReportInfo";

    protected int mpvFcs;   // 曝光频控
    protected int mpvLimit; // 曝光天限
    protected String mChannelId;
    protected String mSeq;
    protected String mAbsSeq;
    protected String mAppVersion;
    protected String mServerData;//serverData
    protected String mEncryptData;//加密字段
    protected String mUoid;

    /**
     * Source-retention annotation used as a holder for placeholder-name constants; each constant's
     * value equals its own name, e.g. __SEQ__ is "__SEQ__".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface REPORT_FIELD {
        /**
         * 上报的宽高信息
         */
        String __HEIGHT__ = "__HEIGHT__";
        String __WIDTH__ = "__WIDTH__";

        /**
         * 上报的点击区域信息
         */
        String __DOWN_X__ = "__DOWN_X__";
        String __DOWN_Y__ = "__DOWN_Y__";
        String __UP_X__ = "__UP_X__";
        String __UP_Y__ = "__UP_Y__";

        /**
         * sequence
         */
        String __SEQ__ = "__SEQ__";
        String __ABS_SEQ__ = "__ABS_SEQ__";
        /**
         * 天限
         */
        String __PV_LIMIT__ = "__PV_LIMIT__";

        /**
         * 日频控
         */
        String __PV_FCS__ = "__PV_FCS__";

        /**
         * 频道号
         */
        String __CHANNEL_ID__ = "__CHANNEL_ID__";

        /**
         * 曝光上报类型
         */
        String __EXPOSURE_TYPE__ = "__EXPOSURE_TYPE__";
        String __EXPOSURE_TYPE_PV__ = "__EXPOSURE_TYPE_PV__";
        /**
         * ADX曝光上报类型
         */
        String __ADX_EXPOSURE_TYPE__ = "__ADX_EXPOSURE_TYPE__";

        /**
         * 返回类型
         */
        String __RETURN_TYPE__ = "__RETURN_TYPE__";
        /**
         * 版本号
         */
        String __APP_VERSION__ = "__APP_VERSION__";

        /**
         * 点击ID
         */
        String __CLICK_ID__ = "__CLICK_ID__";
        String __ACTION_ID__ = "__ACTION_ID__";
        /**
         * 日期
         */
        String __DATE__ = "__DATE__";

        /**
         * 交互类型
         */
        String __ACT_TYPE__ = "__ACT_TYPE__";

        /**
         * 是否lpp点击
         */
        String __CLICK_LPP__ = "__CLICK_LPP__";

        String __SERVER_DATA__ = "__SERVER_DATA__";
        String __ENCRYPT_DATA__ = "__ENCRYPT_DATA__";
    }

    /**
     * 上报域名
     *
     * @return
     */
    private String buildReportDomain() {
        // When adReport or its url is null, null is what gets passed to QAdUrlUtil.getUrlDomain.
        String domainUrl = null;
        if (adReport != null && adReport.url != null) {
            domainUrl = adReport.url;
        }
        return QAdUrlUtil.getUrlDomain(domainUrl);
    }

    /**
     * 构造函数
     *
     * @param adReport         adReport
     * @param adId             adId
     * @param adPos            adPos
     * @param adReportKey      透传字段
     * @param adReportParams   透传字段
     * @param pvLimit          日限
     * @param pvFcs            日频控
     * @param channelId        频道号
     * @param sequence         sequence
     * @param absoluteSequence absoluteSequence
     */
    public QAdSplashReportInfo(AdReport adReport, String adId, String adPos, String adReportKey, String adReportParams, int pvLimit,
                               int pvFcs, String channelId, String sequence, String absoluteSequence, String serverData, String encryptData, String appVersion
    ) {
        super(adReport, adId, adPos, adReportKey, adReportParams);
        // pvLimit comes before pvFcs in the parameter list and both are ints, so callers must keep
        // that order or the two values swap unnoticed.
        this.mpvFcs = pvFcs;
        this.mpvLimit = pvLimit;
        this.mChannelId = channelId;
        this.mSeq = sequence;
        this.mAbsSeq = absoluteSequence;
        this.mAppVersion = appVersion;
        this.mServerData = serverData;
        this.mEncryptData = encryptData;
    }

    /**
     * 子类实现，主要是各个字段在最终结果中的位置
     *
     * @return String
     */
    public abstract String buildReportBody();

    /**
     * 获取真实的URL
     *
     * @return url
     */
    @Override
    public String getReportUrl() {
        StringBuilder sb = new StringBuilder();
        // The body is built before the domain. A null or empty part is left out, so a missing
        // domain gives "?body" and an empty body gives the bare domain, e.g. domain d and body a=1
        // give "d?a=1".
        String optBody = buildReportBody();
        String optDomain = buildReportDomain();
        if (optDomain != null && optDomain.length() > 0) {
            sb.append(optDomain);
        }
        if (optBody != null && optBody.length() > 0) {
            sb.append("?").append(optBody);
        }
        String url = sb.toString();
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("QAdSplashReportInfo --> Final url = ").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
        return url;
    }
}
