package com.tencent.qqlive.qadcommon.split_page.report;

import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickEffectReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;

/**
 * Stand-in (the ad SDK's split-page effect reporter, missing from the tree): an effect of the split page
 * (its type and the click id) goes out as a click-effect report, with the ad's third-party reports when
 * asked.
 */
public class EffectReporter {
    public static void reportEffect(String adId, AdReport effectReport, String adPos, String effectType, String clickId,
                                    String adReportKey, String adReportParams) {
        if (effectReport != null) {
            create(adId, effectReport, adPos, effectType, clickId, adReportKey, adReportParams).sendReport(null);
        }
    }

    public static void reportEffectAndThirdParty(String adId, AdReport effectReport, String adPos, String effectType,
                                                 String clickId, String adReportKey, String adReportParams) {
        if (effectReport != null) {
            QAdStandardClickEffectReportInfo info = create(adId, effectReport, adPos, effectType, clickId, adReportKey, adReportParams);
            info.sendReport(null);
            QAdReporter.reportThirdParty(effectReport, info.reportParams(), null);
        }
    }

    private static QAdStandardClickEffectReportInfo create(String adId, AdReport effectReport, String adPos, String effectType,
                                                           String clickId, String adReportKey, String adReportParams) {
        QAdStandardClickEffectReportInfo info = new QAdStandardClickEffectReportInfo(effectReport, adId, adReportKey,
                adReportParams, effectType, clickId);
        info.adPos = adPos;
        return info;
    }
}
