/*
 * Translates wrapper player message codes into the internal player's message codes through a fixed
 * static lookup table, and writes the parameter maps and report properties carried by a
 * TVKPlayerVideoInfo to the info log. The table is filled once when the class loads and is only
 * read afterwards. Map dumps are built as one string and then logged in slices of at most
 * MAX_LOG_LINE_SIZE characters, one log call per slice.
 */
package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放器的Helper类
 */

public class TVKPlayerManagerHelper {

    /**
     * Slice width for dumpMap output; every logged slice holds at most this many characters.
     */
    private static final int MAX_LOG_LINE_SIZE = 1024;
    // 标记
    private static final String TAG = "TVKPlayer[TVKPlayerManagerHelper.java]";

    // 封装的播放器消息和实际播放器消息字典
    private static HashMap<Integer, Integer> sPlayerMsgMap = new HashMap<>();

    static {
        sPlayerMsgMap.put(0, 20);
        sPlayerMsgMap.put(112, 21);
        sPlayerMsgMap.put(113, 22);
        sPlayerMsgMap.put(501, 27);
        sPlayerMsgMap.put(200, 29);
        sPlayerMsgMap.put(124, 31);
        sPlayerMsgMap.put(502, 33);
        sPlayerMsgMap.put(503, 34);
        sPlayerMsgMap.put(504, 35);
        sPlayerMsgMap.put(505, 36);
        sPlayerMsgMap.put(506, 38);
        sPlayerMsgMap.put(209, 39);
        sPlayerMsgMap.put(517, 42);
        sPlayerMsgMap.put(508, 47);
        sPlayerMsgMap.put(123, 53);
        sPlayerMsgMap.put(509, 54);
        sPlayerMsgMap.put(108, 55);
        sPlayerMsgMap.put(107, 56);
        sPlayerMsgMap.put(510, 58);
        sPlayerMsgMap.put(524, 59);
        sPlayerMsgMap.put(126, 60);
        sPlayerMsgMap.put(105, 62);
        sPlayerMsgMap.put(104, 63);
        sPlayerMsgMap.put(128, 64);
        sPlayerMsgMap.put(129, 65);
        sPlayerMsgMap.put(511, 66);
        sPlayerMsgMap.put(512, 67);
        sPlayerMsgMap.put(513, 68);
        sPlayerMsgMap.put(514, 69);
        sPlayerMsgMap.put(515, 70);
        sPlayerMsgMap.put(516, 72);
        sPlayerMsgMap.put(528, 76);
        sPlayerMsgMap.put(529, 77);
        sPlayerMsgMap.put(530, 78);
    }

    /**
     * Unknown codes are logged as errors and fall back to 20, the same value that key 0 maps to;
     * for example 112 returns 21, while an absent code such as 999 returns 20.
     */
    public static int playerMsgWithWrapperPlayerMsg(int wrapperMsg) {
        // 未知消息
        int playerMsg = 20;

        if (!sPlayerMsgMap.containsKey(wrapperMsg)) {
            TVKLogUtil.e(TAG, "wrapper player msg: " + wrapperMsg + "is unknown, return unknown");
        } else {
            playerMsg = sPlayerMsgMap.get(wrapperMsg);
        }
        return playerMsg;
    }

    public static void dumpAppParams(TVKPlayerVideoInfo vinfo) {
        // A null video info logs nothing at all.
        if (vinfo == null) {
            return;
        }
        // Five maps are dumped in this fixed order, then the report properties, each as its own
        // log output.
        dumpMap("### ConfigMap:", vinfo.getConfigMap());
        dumpMap("### ExtraRequestParamsMap:", vinfo.getExtraRequestParamsMap());
        dumpMap("### AdReportInfo:", vinfo.getAdReportInfoMap());
        dumpMap("### ProxyExtra:", vinfo.getProxyExtraMap());
        dumpMap("### AdRequestParamMap:", vinfo.getAdRequestParamMap());
        dumpProperties("### ReportInfoProperties:", vinfo.getReportInfoProperties());
    }

    /**
     * Builds text such as "title([k1]=[v1]&[k2]=[v2]&)", keeping a trailing "&" and following the
     * map's iteration order; a null map gives "title(null)". The text is then logged in slices.
     */
    private static void dumpMap(String title, Map<String, String> map) {
        StringBuilder strBuilder = new StringBuilder(title);
        int i = 0;
        strBuilder.append("(");
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                strBuilder.append("[");
                strBuilder.append(entry.getKey());
                strBuilder.append("]");
                strBuilder.append("=");
                strBuilder.append("[");
                strBuilder.append(entry.getValue());
                strBuilder.append("]");
                strBuilder.append("&");
            }
        } else {
            strBuilder.append("null");
        }
        strBuilder.append(")");
        String resultString = strBuilder.toString();
        int length = resultString.length();
        // Runs length/1024 + 1 times; for a 2500-character string that is 3 slices: [0,1024),
        // [1024,2048) and [2048,2500), where remain is 2500 - 2048 = 452.
        for (i = 0; i < ((length/MAX_LOG_LINE_SIZE) + 1); i++) {
            int remain = length-i*MAX_LOG_LINE_SIZE >= MAX_LOG_LINE_SIZE ?
                    MAX_LOG_LINE_SIZE : length-i*MAX_LOG_LINE_SIZE;
            TVKLogUtil.i(TAG, resultString.substring(i*MAX_LOG_LINE_SIZE, i*MAX_LOG_LINE_SIZE+remain));
        }
    }

    /**
     * Logs the properties' toString as a single line without slicing; prop must be non-null
     * because toString is called on it directly.
     */
    private static void dumpProperties(String title, TVKProperties prop) {
        StringBuilder strBuilder = new StringBuilder(title);
        String value = "" + prop.toString();
        TVKLogUtil.i(TAG, value);
    }

}
