/*
 * Entry point for player event reporting. init configures MTA on a background pool thread, and
 * Beacon too when its switch is on. trackCustomKVEvent sends one event to each channel whose
 * config switch is on. sIsBeaconInited is shared by both methods, so Beacon is initialised before
 * its first event, either by the init task or lazily by the first tracked event.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.options;

import android.content.Context;

import com.tencent.O00000oo.O00000Oo.O00000o_2;
import com.tencent.qqlive.tvkplayer.bridge.TVKSDKMgrWrapper;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;

import java.util.Properties;

/**
 * 播放器上报选项配置
 *
 */
public class TVKReportOptions {

    private static final String TAG = "TVKPlayer[TVKReportOptions.java]";
    /**
     * Set before the Beacon init call in both places, so the other path sees it as true and does
     * not initialise Beacon again.
     */
    private static boolean sIsBeaconInited = false;

    /**
     * 初始化，主要目的是启动线程初始化mta
     *
     * @param context:appcontext
     */
    public static void init(final Context context) {
        try {
            TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    TVKMtaOptions.initMTAConfig(context.getApplicationContext(), TVKSDKMgrWrapper.isDebug);
                    if (TVKMediaPlayerConfig.PlayerConfig.beacon_report_on.getValue()) {
                        sIsBeaconInited = true;
                        TVKBeaconReportOptions.init(context.getApplicationContext(), TVKSDKMgrWrapper.isDebug);
                    }
                }
            });
        } catch (Throwable e) {
            // A failure to submit the task, such as the executor rejecting it, is only logged.
            // Reporting stays uninitialised and the caller does not crash.
            TVKLogUtil.i("TVKPlayer", "TVKReportOptions:" + e.toString());
        }
    }

    /**
     * 动态添加Key-Value对方式上报
     *
     * @param context:    app环境的context
     * @param event:      事件标识
     * @param properties: 属性列表
     */
    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
        if (TVKMediaPlayerConfig.PlayerConfig.mta_report_on.getValue()) {
            O00000o_2.O000000o(context, event, properties, TVKMtaOptions.getMtaSpecifInfo());
        }
        if (TVKMediaPlayerConfig.PlayerConfig.beacon_report_on.getValue()) {
            if (!sIsBeaconInited) {
                sIsBeaconInited = true;
                TVKBeaconReportOptions.init(context.getApplicationContext(), TVKSDKMgrWrapper.isDebug);
            }
            TVKBeaconReportOptions.trackCustomKVEvent(context, event, properties);
        }
    }
}
