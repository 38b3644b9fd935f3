/*
 * Keeps launch timing points for the splash flow in public static fields and logs the differences
 * between them as one debug block. now() returns wall-clock milliseconds only when SLog reports
 * debug mode, and 0 otherwise. printReport does nothing outside debug mode. Inside it, printReport
 * subtracts fixed pairs of fields in a set order and logs each interval on its own line. A field
 * that stays at its default 0 makes its line show the other timestamp, or its negation, rather
 * than a duration. logCost logs one step's cost and does not use these fields.
 */
package com.tencent.tads.util;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

public class CostAnalysis {

    /**
     * Each field holds one time point. printReport subtracts pairs of them, so all of them must
     * come from the same clock for the differences to be durations.
     */
    public static long startTime;
    public static long startEnd;
    public static long preStartBegin;
    public static long preStartEnd;
    public static long showCallTime;
    public static long onStartTime;
    public static long splashShownTime;
    public static long requestSplashTime;
    public static long decodeStart;
    public static long decodeEnd;
    public static long actualDecodeStart;
    public static long actualDecodeEnd;
    public static long appOpenTime;
    public static long activityOpenTime;

    /**
     * printReport uses cpmRequestEnd twice: as the end of the CPM request interval and as the
     * start of the reselection interval that ends at reselectEnd.
     */
    public static long cpmRequestBegin;
    public static long cpmRequestEnd;
    public static long videoRequestTime;
    public static long videoCallbackTime;
    public static long reselectEnd;

    public static void printReport() {
        if (isDebug()) {
            // One StringBuffer collects every line, so the whole report goes out as a single
            // SLog.d call under the CostAnalysis tag.
            StringBuffer buffer = new StringBuffer();
            buffer.append("***************************************" + "\n");
            // Each line is a label followed by end minus start. For example, appOpenTime 1000 and
            // startTime 1250 print 250 on this first line.
            StringBuilder startCall =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏start调用与app打开时间差: ")
                                            .append((startTime - appOpenTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(startCall);
            buffer.append(startCall.toString());

            StringBuilder preStart =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏pre start花费时间: ")
                                            .append((preStartEnd - preStartBegin))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(preStart);
            buffer.append(preStart.toString());

            StringBuilder start =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏start花费时间: ")
                                            .append((startEnd - startTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(start);
            buffer.append(start.toString());

            StringBuilder appActivity =
                            StringOptimizer.obtainStringBuilder()
                                            .append("Activity打开与app打开时间差: ")
                                            .append((activityOpenTime - appOpenTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(appActivity);
            buffer.append(appActivity.toString());

            StringBuilder requestActivity =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏requestSplash调用与Activity打开时间差: ")
                                            .append((requestSplashTime - activityOpenTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(requestActivity);
            buffer.append(requestActivity.toString());

            StringBuilder startRequest =
                            StringOptimizer.obtainStringBuilder()
                                            .append(
                                                            "闪屏onStart回调与requestSplash时间差（选单耗时，包含CPM实时请求）: ")
                                            .append((onStartTime - requestSplashTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(startRequest);
            buffer.append(startRequest.toString());

            StringBuilder requestVideo =
                            StringOptimizer.obtainStringBuilder()
                                            .append("请求视频动画与视频动画回调结束时间差: ")
                                            .append((videoCallbackTime - videoRequestTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(requestVideo);
            buffer.append(requestVideo.toString());

            StringBuilder startShow =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏展示调用与onStart回调时间差: ")
                                            .append((showCallTime - onStartTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(startShow);
            buffer.append(startShow.toString());

            StringBuilder cpmRequest =
                            StringOptimizer.obtainStringBuilder()
                                            .append("CPM实时请求耗时: ")
                                            .append((cpmRequestEnd - cpmRequestBegin))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(cpmRequest);
            buffer.append(cpmRequest.toString());

            StringBuilder cpmReselect =
                            StringOptimizer.obtainStringBuilder()
                                            .append("CPM实时请求返回后重新选单耗时: ")
                                            .append((reselectEnd - cpmRequestEnd))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(cpmReselect);
            buffer.append(cpmReselect.toString());

            // This separator splits the start-up intervals above from the render and decode
            // intervals below.
            buffer.append("***************************************" + "\n");

            // The next three lines all end at splashShownTime and measure back to showCallTime,
            // activityOpenTime and appOpenTime in turn. When the stamps are in that time order,
            // each later value contains the earlier one.
            StringBuilder shown =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏图片完成展示与闪屏展示调用时间差（闪屏渲染耗时）: ")
                                            .append((splashShownTime - showCallTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(shown);
            buffer.append(shown.toString());

            StringBuilder shownActivity =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏图片完成展示与Activity打开时间差: ")
                                            .append((splashShownTime - activityOpenTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(shownActivity);
            buffer.append(shownActivity.toString());

            StringBuilder shownApp =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏图片完成展示与app打开时间差: ")
                                            .append((splashShownTime - appOpenTime))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(shownApp);
            buffer.append(shownApp.toString());

            // Pre-decode and actual decode are logged as separate pairs and are not combined.
            StringBuilder preDecode =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏图片预解码耗时: ")
                                            .append((decodeEnd - decodeStart))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(preDecode);
            buffer.append(preDecode.toString());

            StringBuilder actualDecode =
                            StringOptimizer.obtainStringBuilder()
                                            .append("闪屏图片实际解码耗时: ")
                                            .append((actualDecodeEnd - actualDecodeStart))
                                            .append("\n");
            StringOptimizer.recycleStringBuilder(actualDecode);
            buffer.append(actualDecode.toString());

            buffer.append("***************************************" + "\n");
            SLog.d("CostAnalysis", buffer.toString());
        }
    }

    /**
     * Logs step and time verbatim with a [COST] marker. Unlike printReport, it does not check
     * isDebug itself.
     */
    public static void logCost(String step, long time) {
        StringBuilder log =
                        StringOptimizer.obtainStringBuilder()
                                        .append(step)
                                        .append("  [COST] ")
                                        .append(time);
        StringOptimizer.recycleStringBuilder(log);
        SLog.d("CostAnalysis", log.toString());
    }

    public static long now() {
        // Returning 0 outside debug mode skips the clock read, and every difference of such values
        // comes out as 0.
        if (isDebug()) {
            return System.currentTimeMillis();
        } else {
            return 0;
        }
    }

    /**
     * A boxed Boolean lets null mean "not read yet". The first isDebug call stores SLog.isDebug()
     * for the life of the process, so later changes to the debug setting are not seen here.
     */
    private static Boolean debugFlag = null;

    private static boolean isDebug() {
        if (debugFlag == null) {
            debugFlag = SLog.isDebug();
        }
        return debugFlag;
    }
}
