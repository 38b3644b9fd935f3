/*
 * Handles an ad click whose action opens a VN page. It logs a funnel step and checks the report
 * info and VN action data. It then marks the return type, sends an event, and gathers report
 * fields and VN action fields. These go to the service handler's openVNPage, along with an
 * extra-info map that carries profile keys only when preload is enabled and profile config is on.
 */
package com.tencent.qqlive.qadreport.adaction.vnaction;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.profile.ProfileManager;
import com.tencent.qqlive.qadcore.profile.ProfileUtils;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QADVnActionHandler extends QAdActionHandler {

    private static final String TAG = "QADVnActionHandler";

    public QADVnActionHandler(Context context, QADCoreActionInfo actionInfo) {
        super(context, actionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo adReportInfo, ReportListener reportListener) {
        // Funnel step 13 is reported before validation, so it is recorded even when the method
        // returns early on invalid data.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(13,
                adReportInfo);
        // Both the report info and the VN action are dereferenced below, so either being null ends
        // the click with only a warning.
        if (adReportInfo == null || qadCoreActionInfo.pbAdVnAction == null) {
            QAdLog.w(TAG, "doClick, data invalid, return.");
            return;
        }
        // The return type is set to 1 only for standard click report info; other report info types
        // are left unchanged.
        if (adReportInfo instanceof QAdStandardClickReportInfo) {
            ((QAdStandardClickReportInfo) adReportInfo).setReturnType(1);
        }
        // Event 10001 is sent only after the data check has passed and before any page is opened.
        sendEvent(10001);
        String url = adReportInfo.getReportUrl();
        String adId = adReportInfo.adId;
        String adPos = adReportInfo.adPos;
        AdReport effectReport = qadCoreActionInfo.effectReport;
        String adReportKey = adReportInfo.adReportKey;
        String adReportParams = adReportInfo.adReportParams;
        QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
        String advertiserId = qadCoreActionInfo.pbAdVnAction.advertiserId;
        String vnCanvasContent = qadCoreActionInfo.pbAdVnAction.vnCanvasContent;
        boolean enablePreload = qadCoreActionInfo.pbAdVnAction.enablePreload;
        String creativeId = qadCoreActionInfo.pbAdVnAction.creativeId;
        List<String> destUrls = qadCoreActionInfo.pbAdVnAction.destUrlList;
        int adType = qadCoreActionInfo.adType;
        // The map stays empty unless the preload branch runs, and it is still passed to openVNPage
        // when empty.
        Map<String, String> extraInfo = new HashMap<>();
        // Profile entries need both the action's enablePreload flag and the global profile config
        // to be on; if either is false, no profile key is built.
        if (enablePreload && ProfileManager.getInstance().isConfigEnable()) {
            // The profile key combines the ad id, the creative id and the destination URL list
            // converted to an ArrayList.
            String profileKey = ProfileUtils.makeProfileKey(adId, creativeId, QADUtil.toArrayList(destUrls));
            extraInfo.put("enable_profile", "true");
            extraInfo.put("creative_id_key", creativeId);
            extraInfo.put("profile_key", profileKey);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("doClick, go vn page, url=").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        // If no service handler is configured, the click is logged but no VN page opens.
        if (serviceHandler != null) {
            serviceHandler.openVNPage(url, effectReport, adReportKey, adReportParams, adId, adPos, adType, vnCanvasContent, advertiserId, adExperiment, extraInfo);
        }

    }
}
