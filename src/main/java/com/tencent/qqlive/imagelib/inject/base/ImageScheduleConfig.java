/*
 * Holds the process-wide image scheduling settings as static state that init() fills from an
 * ImageScheduleConfigParams and every other scheduling class reads. When the params carry no
 * recorder or logger, init() picks one by the debug flag: the logging implementations when
 * debugging, the no-op ones otherwise. getRecorder() and getLogger() throw until init() has run,
 * while the other getters just return their defaults (null or false). init() also turns scheduling
 * on and then starts ScheduleGroupMgr, so the settings are in place before the group manager comes
 * up.
 */
package com.tencent.qqlive.imagelib.inject.base;

import com.tencent.qqlive.imagelib.inject.base.log.DefaultImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.log.IImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.log.NoopImgScheduleLogger;
import com.tencent.qqlive.imagelib.inject.base.report.DefaultImageScheduleRecorder;
import com.tencent.qqlive.imagelib.inject.base.report.IImageScheduleRecord;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;
import com.tencent.qqlive.imagelib.inject.base.schedule.ScheduleGroupMgr;

public class ImageScheduleConfig {

    /**
     * Defaults to true, but init() always overwrites it from the params.
     */
    private static boolean IS_DEBUG     = true;
    /**
     * Stays false until init(), so scheduling is off for any caller that checks before
     * configuration; switchScheduleStatus() can flip it afterwards.
     */
    private static boolean IS_OPEN_SCHEDULE = false;

    private static         IImageScheduleRecord       sRecorder;
    private static         IImgScheduleLogger         sLogger;
    private static         ImageScheduleConfigParams.ScheduleType sScheduleType;
    private static         boolean                    sNeedLoadFirstFrameOnAttach;
    private static         RequestLevel               sCheckFirstFrameCacheLevel;

    /**
     * Reads params without a null check, so a null params argument fails on the first field
     * access.
     */
    public static void init(ImageScheduleConfigParams params) {
        IS_DEBUG = params.mIsDebug;
        if (params.mRecorder == null) {
            sRecorder = IS_DEBUG ? new DefaultImageScheduleRecorder() : new DefaultImageScheduleRecorder.NoopImageScheduleRecorder();
        } else {
            sRecorder = params.mRecorder;
        }

        if (params.mLogger == null) {
            sLogger = IS_DEBUG ? DefaultImgScheduleLogger.getInstance() : new NoopImgScheduleLogger();
        } else {
            sLogger = params.mLogger;
        }

        sScheduleType = params.mScheduleType;
        sNeedLoadFirstFrameOnAttach = params.mLoadFirstFrameOnAttach;
        sCheckFirstFrameCacheLevel = params.mCheckFirstFrameCacheLevel;
        // Set after the other fields so that isOpenSchedule() is true only once the recorder,
        // logger and first-frame settings are assigned.
        IS_OPEN_SCHEDULE = true;    // 初始化时打开

        ScheduleGroupMgr.init();
    }

    public static IImageScheduleRecord getRecorder() {
        if (sRecorder == null) {
            throw new IllegalStateException("must call ImageScheduleConfig.init() first");
        }
        return sRecorder;
    }

    public static boolean isOpenSchedule() {
        return IS_OPEN_SCHEDULE;
    }


    /**
     * Toggles rather than sets, so two calls restore the previous state; it needs no init() and
     * has no other guard.
     */
    public static void switchScheduleStatus() {
        IS_OPEN_SCHEDULE = !IS_OPEN_SCHEDULE;
    }

    public static boolean isDebug() {
        return IS_DEBUG;
    }

    /**
     * Returns null until init() runs, and after that whatever the params held.
     */
    public static ImageScheduleConfigParams.ScheduleType getScheduleType() {
        return sScheduleType;
    }

    public static IImgScheduleLogger getLogger() {
        if (sLogger == null) {
            throw new IllegalStateException("must call ImageScheduleConfig.init() first");
        }
        return sLogger;
    }

    public static boolean needLoadFirstFrameOnAttach() {
        return sNeedLoadFirstFrameOnAttach;
    }

    public static RequestLevel getCheckFirstFrameCacheLevel() {
        return sCheckFirstFrameCacheLevel;
    }
}
