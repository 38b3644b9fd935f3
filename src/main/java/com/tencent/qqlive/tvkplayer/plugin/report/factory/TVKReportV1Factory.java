/*
 * Maps a plugin mark to a Boss command report object. Only createReportV1 builds anything; both V2
 * creators return null for every mark. Marks are compared case-insensitively, so "BOSS_CMD_VOD"
 * gives the same report as "boss_cmd_vod". Any mark it does not recognise gives null, which
 * callers must handle.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.factory;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdLiveReport;
import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdLoopReport;
import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdReportBase;
import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdVV2Report;
import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdVodReport;
import com.tencent.qqlive.tvkplayer.plugin.report.product.TVKBossCmdVvReport;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.ITVKFeiTianQualityReport;
import com.tencent.qqlive.tvkplayer.plugin.report.quality.TVKLivePeriodQualityReport;

/**
 * 上报v1版本上报工厂，目前是Boss上报
 *
 */
public class TVKReportV1Factory extends TVKAbstractReportFactory {

    @Override
    public TVKBossCmdReportBase createReportV1(Context context, String pluginMark) {
        // pluginMark must be non-null, since equalsIgnoreCase is called on it directly. Each
        // branch passes the same context to the report's constructor.
        if (pluginMark.equalsIgnoreCase("boss_cmd_vod")) {
            return new TVKBossCmdVodReport(context);
        } else if (pluginMark.equalsIgnoreCase("boss_cmd_live")) {
            return new TVKBossCmdLiveReport(context);
        } else if (pluginMark.equalsIgnoreCase("boss_cmd_loop")) {
            return new TVKBossCmdLoopReport(context);
        } else if (pluginMark.equalsIgnoreCase("boss_cmd_vv")) {
            return new TVKBossCmdVvReport(context);
        } else if (pluginMark.equalsIgnoreCase("boss_cmd_vv2")) {
            return new TVKBossCmdVV2Report(context);
        }
        // Reached for any mark outside the five handled above. One example is
        // "boss_cmd_loop_quality", which is the loop report's own command name but not a mark this
        // method accepts.
        return null;
    }

    @Override
    public ITVKFeiTianQualityReport createReportV2(Context context, String pluginMark) {
        return null;
    }

    @Override
    public TVKLivePeriodQualityReport createLiveReportV2(Context context, String pluginMark) {
        return null;
    }
}
