/*
 * Builds the V2 quality reports from a plugin mark. createReportV2 returns either a FeiTian report
 * or a private parameter report, while the V1 and live creators return null for every mark. Marks
 * are matched case-insensitively, and unknown marks give null.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.factory;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdReportBase;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.ITVKFeiTianQualityReport;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.TVKFeiTianQualityReportImpl;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.TVKLivePeriodQualityReport;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.TVKPlayerParamReport;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

/**
 * 上报v2版本上报工厂，目前是Feitian和私有化上报上传点
 *
 */
public class TVKReportV2Factory extends TVKAbstractReportFactory {

    @Override
    public TVKBossCmdReportBase createReportV1(Context context, String pluginMark) {
        return null;
    }

    @Override
    public ITVKFeiTianQualityReport createReportV2(Context context, String pluginMark) {
        ITVKFeiTianQualityReport pluginInstance = null;
        if (pluginMark.equalsIgnoreCase("feitian_report")) {
            // The FeiTian report is created and then initialised before it is returned, so callers
            // get it ready to use.
            pluginInstance = new TVKFeiTianQualityReportImpl(context);
            ((TVKFeiTianQualityReportImpl) pluginInstance).init();
        } else if (pluginMark.equalsIgnoreCase("private_report")) {
            // The private report depends on a runtime config switch. When the switch is off,
            // "private_report" still returns null.
            if (TVKMediaPlayerConfig.PlayerConfig.is_private_data_report.getValue()) {
                pluginInstance = new TVKPlayerParamReport(context);
            }
        }
        return pluginInstance;
    }

    @Override
    public TVKLivePeriodQualityReport createLiveReportV2(Context context, String pluginMark) {
        return null;
    }
}
