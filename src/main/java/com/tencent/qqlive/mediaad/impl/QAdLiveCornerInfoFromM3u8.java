/*
 * Turns one custom HLS playlist tag into a live corner ad cue. The text after the prefix and after
 * the first "@" is Base64-decoded as UTF-8 JSON, and six required string keys are copied into the
 * public fields, with fullDesc keeping the decoded JSON. parseLiveIvbInfo returns null for empty
 * input, a missing prefix, a decode error or a missing key.
 */
package com.tencent.qqlive.mediaad.impl;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class QAdLiveCornerInfoFromM3u8 {
    private static final String TAG;
    static {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[QAd]").append(QAdLiveCornerInfoFromM3u8.class.getSimpleName());
        StringOptimizer.recycleStringBuilder(builder);
        TAG = builder.toString();
    }

    /**
     * Tags without this exact prefix are rejected before any decoding.
     */
    public static final String LIVE_AD_HLS_M3U8_TAG_PREFIX = "#EXT-QQHLS-AD:";
    /**
     * Compared by the frame ad manager against eventId; the parser accepts any event id.
     */
    public static final String LIVE_AD_HLS_M3U8_EVENT_ID = "10001";
    public String seqId;//序列号
    public String eventId;//自定义事件标识号
    public String eventMsg;//自定义事件数据字符串
    public String version;//主版本号
    public String encrypt;//加密方式
    public String showApp;//控制展示
    public String fullDesc;

    /**
     * Returns null rather than throwing on every failure handled here: decode errors and JSON
     * errors are both caught and logged.
     */
    public static QAdLiveCornerInfoFromM3u8 parseLiveIvbInfo(final String tag) {
        QAdLiveCornerInfoFromM3u8 adLiveCornerInfo = null;

        if (TextUtils.isEmpty(tag)) {
            QAdLog.i(TAG, "[frame] ad process , player_m3u8_tag , tag is null");
            return adLiveCornerInfo; //为空，直接返回
        }

        //1. check startwith
        if (!tag.startsWith(LIVE_AD_HLS_M3U8_TAG_PREFIX)) {
            QAdLog.i(TAG, "[frame] ad process , player_m3u8_tag , tag not startwith prefix");
            return adLiveCornerInfo; // 不包含，直接返回
        }
        StringBuilder tagBuilder = StringOptimizer.obtainStringBuilder().append("[ivb] ad process , player_m3u8_tag , tag : ").append(tag);
        StringOptimizer.recycleStringBuilder(tagBuilder);
        QAdLog.i(TAG, tagBuilder.toString());

        String temp = tag.substring(LIVE_AD_HLS_M3U8_TAG_PREFIX.length());
        if (!TextUtils.isEmpty(temp)) {
            // 2. get base64 json
            String json = temp.substring(temp.indexOf("@") + 1);
            StringBuilder base64Builder = StringOptimizer.obtainStringBuilder().append("[ivb] ad process , player_m3u8_tag , bas64 json : ").append(json);
            StringOptimizer.recycleStringBuilder(base64Builder);
            QAdLog.i(TAG, base64Builder.toString());
            if (!TextUtils.isEmpty(json)) {
                try {
                    // 3. decoder json
                    json = new String(Base64.decode(json, Base64.DEFAULT), "UTF-8");
                    StringBuilder jsonBuilder = StringOptimizer.obtainStringBuilder().append("[ivb] ad process , player_m3u8_tag , json : ").append(json);
                    StringOptimizer.recycleStringBuilder(jsonBuilder);
                    QAdLog.i(TAG, jsonBuilder.toString());
                } catch (Exception e) {
                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("[ivb] ad , json decoder exception : ").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(errorBuilder);
                    QAdLog.e(TAG, errorBuilder.toString());
                    return adLiveCornerInfo;
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // 4. json to event
                        JSONObject jsonEventInfo = new JSONObject(json);
                        QAdLiveCornerInfoFromM3u8 parsedInfo = new QAdLiveCornerInfoFromM3u8();
                        // getString throws JSONException when a key is absent, so all six keys are
                        // required; the result is assigned only after every field is read, so no
                        // partly filled object is returned.
                        parsedInfo.seqId = jsonEventInfo.getString("seqId");
                        parsedInfo.eventId = jsonEventInfo.getString("eventId");
                        parsedInfo.eventMsg = jsonEventInfo.getString("eventMsg");
                        parsedInfo.version = jsonEventInfo.getString("version");
                        parsedInfo.encrypt = jsonEventInfo.getString("encrypt");
                        parsedInfo.showApp = jsonEventInfo.getString("showApp");

                        parsedInfo.fullDesc = json;
                        adLiveCornerInfo = parsedInfo;

                    } catch (JSONException e) {
                        StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("[ivb] ad , json to event info exception : ").append(e.getMessage());
                        StringOptimizer.recycleStringBuilder(errorBuilder);
                        QAdLog.e(TAG, errorBuilder.toString());
                    }
                }
            }
        }
        return adLiveCornerInfo;
    }

}
