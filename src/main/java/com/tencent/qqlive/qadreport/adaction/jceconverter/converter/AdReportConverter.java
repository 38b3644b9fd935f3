/*
 * Turns a protobuf AdReport into its JCE form. The first of report_urls becomes the single url,
 * and the API and SDK URL lists are copied into new ArrayLists. report_begin is narrowed to an int
 * reportTime, and null input gives null.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.protocol.pb.AdReport;
import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.util.ArrayList;
import java.util.List;

class AdReportConverter implements JCEConverter<AdReport, com.tencent.qqlive.ona.protocol.jce.AdReport> {

    @Override
    public com.tencent.qqlive.ona.protocol.jce.AdReport convert(AdReport pb) {
        com.tencent.qqlive.ona.protocol.jce.AdReport jce = null;
        if (pb != null) {
            jce = new com.tencent.qqlive.ona.protocol.jce.AdReport();
            jce.url = getReportUrl(pb.report_urls);
            jce.apiReportUrl = getArrayList(pb.api_urls);
            jce.sdkReportUrl = getArrayList(pb.sdk_urls);
            jce.reportTime = pb.report_begin != null ? pb.report_begin.intValue() : 0;
        }
        return jce;
    }

    /**
     * Only the first URL is kept, so [a, b] gives a; a list that QADUtil.isEmpty reports as empty
     * gives the empty string.
     */
    private String getReportUrl(List<String> reportUrls) {
        return QADUtil.isEmpty(reportUrls) ? "" : reportUrls.get(0);
    }

    /**
     * An empty list yields null rather than an empty list; otherwise the result is a new ArrayList
     * holding the same strings.
     */
    private ArrayList<String> getArrayList(List<String> reportUrls) {
        return QADUtil.isEmpty(reportUrls) ? null : new ArrayList<>(reportUrls);
    }
}
