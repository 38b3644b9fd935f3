/*
 * Estimates live stream latency from an HLS program-date-time tag. The method checks the tag
 * prefix, strips it, drops any offset after a '+', and swaps 'T' for a space. It asks
 * TVKUtils.convertDateToTime for a millisecond value, then subtracts that from a clock built from
 * the server time and elapsed realtime saved in TVKMediaPlayerConfig.PreFetchedParams. Every
 * rejection path returns 0, so a result of 0 can also mean the tag was unusable.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.common;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;

public class TVKReportUtils {

    private static final String TAG = "TVKPlayer[TVKReportUtils]";
    private static final String LIVE_HLS_M3U8_TAG_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:";

    /**
     * 解析HLS协议中提供的播放点时间，计算直播延迟时长
     * @param m3u8Tag Hls协议行标记
     * @return 直播延迟时长
     */
    public static long getLiveDelayByHlsM3u8Tag(String m3u8Tag){
        long liveDelay = 0;

        // 判空
        if (TextUtils.isEmpty(m3u8Tag)){
            TVKLogUtil.i(TAG, "handleOnPlayerPrivateHlsM3u8Tag , player_m3u8_tag , tag is null");
            return liveDelay;
        }

        // 判断是否为HLS格式的时间标签
        if (!m3u8Tag.startsWith(LIVE_HLS_M3U8_TAG_PREFIX)){
            TVKLogUtil.i(TAG, "handleOnPlayerPrivateHlsM3u8Tag , player_m3u8_tag , tag is not start with #EXT-X-PROGRAM-DATE-TIME:");
            return liveDelay;
        }

        String strDataTime = "";

        try {
            // 示例格式：#EXT-X-PROGRAM-DATE-TIME:2019-05-29T16:31:22.606+08:00
            String tempStr = m3u8Tag.substring(LIVE_HLS_M3U8_TAG_PREFIX.length());

            // 获取时区位置
            int index = tempStr.indexOf('+');

            // 是否包含时区
            if (index != -1){

                // 截取时区以前的时间字符串
                tempStr = tempStr.substring(0, index);

                // 将T替换为空格
                strDataTime = tempStr.replace('T', ' ');

            }else {
                TVKLogUtil.i(TAG, "handleOnPlayerPrivaterHlsM3u8Tag , player_m3u8_tag , tag do not contains time zone");

                // 将T替换为空格
                strDataTime = tempStr.replace('T', ' ');
            }

        }catch (Exception e){
            TVKLogUtil.e(TAG, e);
        }

        // 判断时间字符串
        if (TextUtils.isEmpty(strDataTime)){
            TVKLogUtil.i(TAG, "handleOnPlayerPrivateHlsM3u8Tag , player_m3u8_tag , dataTime is null ");
            return liveDelay;
        }

        // 解析到达时间
        long time = TVKUtils.convertDateToTime(strDataTime);

        // date格式错误
        if (time == 0){
            TVKLogUtil.i(TAG, "handleOnPlayerPrivateHlsM3u8Tag , player_m3u8_tag , dataTime is not time format");
            return liveDelay;
        }

        // 当前时间
        long sysCurTime = SystemClock.elapsedRealtime() - TVKMediaPlayerConfig.PreFetchedParams.sElapsedRealTime
                + TVKMediaPlayerConfig.PreFetchedParams.sServerTime * 1000L;
        liveDelay = sysCurTime - time;

        StringBuilder reportMsg = StringOptimizer.obtainStringBuilder();
        reportMsg.append("handleOnPlayerPrivateHlsM3u8Tag , player_m3u8_tag , sysCurTime: ").append(sysCurTime)
                .append(", time:").append(time).append(", delay:").append(liveDelay);
        final String strReportMsg = reportMsg.toString();
        StringOptimizer.recycleStringBuilder(reportMsg);
        TVKLogUtil.i(TAG, strReportMsg);

        return liveDelay;
    }


}
