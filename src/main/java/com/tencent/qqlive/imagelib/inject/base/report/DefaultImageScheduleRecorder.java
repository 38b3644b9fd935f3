/*
 * Logs image-load reports as one readable line through ImageScheduleConfig's logger, so init()
 * must have run. Time fields are shown in milliseconds, or in seconds above 1000; size fields are
 * shown in bytes, KB or MB. The nested NoopImageScheduleRecorder takes the same calls and discards
 * them; ImageScheduleConfig uses it when debugging is off.
 */
package com.tencent.qqlive.imagelib.inject.base.report;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.log.IImgScheduleLogger;

public class DefaultImageScheduleRecorder implements IImageScheduleRecord {

    /**
     * Sizes use binary units, with 1 KB equal to 1024 bytes and 1 MB equal to 1024 KB.
     */
    private static final int KB = 1024;
    private static final int MB = 1024 * 1024;

    /**
     * The time and size arguments must be decimal integer strings; null or other text makes
     * Integer.parseInt throw a NumberFormatException out of this method.
     */
    @Override
    public void onReport(int eventCode, String msg, String url, String imageType,
                         String loadType, String connectTime, String fetchTime,
                         String fetchSize, String firstFrameSize, String totalSize,
                         String decodeFirstFrameTime, String imageWidth, String imageHeight,
                         String clientIp, String serverIp) {
        IImgScheduleLogger logger = ImageScheduleConfig.getLogger();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("eventCode : ").append(eventCode).append(", ")
                .append("msg : ").append(msg).append(", ")
                .append("url : ").append(url).append(", ")
                .append("imageType : ").append(imageType).append(", ")
                .append("loadType : ").append(loadType).append(", ")
                .append("connectTime : ").append(getTime(connectTime)).append(", ")
                .append("fetchTime : ").append(getTime(fetchTime)).append(", ")
                .append("fetchSize : ").append(getSize(fetchSize)).append(", ")
                .append("firstFrameSize : ").append(getSize(firstFrameSize)).append(", ")
                .append("totalSize : ").append(getSize(totalSize)).append(", ")
                .append("decodeFirstFrameTime : ").append(getTime(decodeFirstFrameTime)).append(", ")
                .append("imageWidth : ").append(imageWidth).append(", ")
                .append("imageHeight : ").append(imageHeight).append(", ")
                .append("clientIp : ").append(clientIp).append(", ")
                .append("serverIp : ").append(serverIp);
        StringOptimizer.recycleStringBuilder(sb);
        logger.log("image_schedule", sb.toString());
    }

    private String getTime(String time) {
        int t = Integer.parseInt(time);
        // The test is strict, so 1000 gives "1000ms" while 1500 gives "1.5s", using float
        // division.
        if (t > 1000) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append((float)t / 1000F).append("s");
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(t).append("ms");
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }

    private String getSize(String size) {
        int s = Integer.parseInt(size);
        // Integer division truncates: 3,500,000 bytes gives "3MB" and 1500 bytes gives "1KB".
        // Because the comparisons are strict, exactly 1024 gives "1024B".
        if (s > MB) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(s / MB).append("MB");
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        } else if (s > KB){
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(s / KB).append("KB");
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(s).append("B");
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }

    /**
     * Has an empty body, so reports are dropped without parsing any of the argument strings.
     */
    public static class NoopImageScheduleRecorder implements IImageScheduleRecord{

        @Override
        public void onReport(int eventCode, String msg, String url, String imageType, String loadType, String connectTime, String fetchTime, String fetchSize, String firstFrameSize, String totalSize, String decodeFirstFrameTime, String imageWidth, String imageHeight, String clientIp, String serverIp) {

        }
    }
}
