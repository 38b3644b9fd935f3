/*
 * A mutable holder for a package name, a click id, a core action info and a report base info.
 * Every field has a plain getter and setter, and none of them checks or copies the value.
 */
package com.tencent.qqlive.qadreport.core;

import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;

public class QAdDeepLinkOpenAppParams {

    private String packageName;
    /**
     * The constructor does not set this field, so it stays null until setClickId is called, and
     * readers of getClickId must allow for that.
     */
    private String clickId;
    private QADCoreActionInfo mQADCoreActionInfo;
    private QAdReportBaseInfo mQAdReportBaseInfo;

    public QAdDeepLinkOpenAppParams(String packageName,
                                    QADCoreActionInfo QADCoreActionInfo, QAdReportBaseInfo QAdReportBaseInfo) {
        this.packageName = packageName;
        this.mQADCoreActionInfo = QADCoreActionInfo;
        this.mQAdReportBaseInfo = QAdReportBaseInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The value is stored as given, and null is not rejected.
     */
    public void setPackageName(String pkg) {
        this.packageName = pkg;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public QADCoreActionInfo getQADCoreActionInfo() {
        return mQADCoreActionInfo;
    }

    public QAdReportBaseInfo getQAdReportBaseInfo() {
        return mQAdReportBaseInfo;
    }

    public void setQADCoreActionInfo(QADCoreActionInfo QADCoreActionInfo) {
        this.mQADCoreActionInfo = QADCoreActionInfo;
    }

    public void setQAdReportBaseInfo(QAdReportBaseInfo QAdReportBaseInfo) {
        this.mQAdReportBaseInfo = QAdReportBaseInfo;
    }

}
