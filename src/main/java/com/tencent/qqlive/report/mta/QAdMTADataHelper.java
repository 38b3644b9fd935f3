/*
 * Builds the string property maps that the MTA ad reports send. It reads order, exposure and page
 * fields through getters that return empty strings or 0 when a parent object is missing. The map
 * builders that merge the video-funnel common params put them after the ad ids and before adType.
 * So the funnel params can replace orderId, adReportParams or adReportKey, but adType always keeps
 * the value from the order. The class also maps raw error pairs to a small error category and
 * parses key=value text into a Properties object.
 */
package com.tencent.qqlive.report.mta;

import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.ona.protocol.jce.AdCornerResourceInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.report.video_ad.QAdVideoFunnelReport;
import com.tencent.qqlive.utils.SafeProperties;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Properties;

public class QAdMTADataHelper {

    public static String getOrderId(AdOrderItem adOrderItem) {
        return (adOrderItem != null) ? adOrderItem.orderId : "";
    }

    /**
     * Returns an empty string when either the order or its exposureItem is null; otherwise it
     * returns whatever the field holds.
     */
    public static String getAdReportParams(AdOrderItem adOrderItem) {
        String adReportParams = "";
        if (adOrderItem != null && adOrderItem.exposureItem != null) {
            adReportParams = adOrderItem.exposureItem.adReportParams;
        }
        return adReportParams;
    }

    public static String getAdReportKey(AdOrderItem adOrderItem) {
        String adReportKey = "";
        if (adOrderItem != null && adOrderItem.exposureItem != null) {
            adReportKey = adOrderItem.exposureItem.adReportKey;
        }
        return adReportKey;
    }
    /**
     * A null order yields 0, which the map builders then store as "0".
     */
    public static int getAdType(AdOrderItem adOrderItem) {
        return (adOrderItem != null) ? adOrderItem.adType : 0;
    }

    public static String getDownloadUrl(AdCornerResourceInfo adCornerResourceInfo) {
        String downloadUrl = "";
        if(adCornerResourceInfo != null) {
            downloadUrl = adCornerResourceInfo.url;
        }
        return downloadUrl;
    }

    public static int getResourseType(AdCornerResourceInfo adCornerResourceInfo) {
        int downloadUrl = 0;
        if(adCornerResourceInfo != null) {
            downloadUrl = adCornerResourceInfo.type;
        }
        return downloadUrl;
    }

    public static int getVid(AdCornerResourceInfo adCornerResourceInfo) {
        return (adCornerResourceInfo != null) ? adCornerResourceInfo.type : 0;
    }

    /**
     * Falls back to 0 when the request or its adPageInfo is missing.
     */
    private static int getPlayMode(QAdRequestInfo infoData) {
        int playMode = 0;
        if(infoData!= null && infoData.adPageInfo != null) {
            playMode = infoData.adPageInfo.adPlayMode;
        }
        return playMode;
    }

    // 播放广告相关 属性 去掉资源类型
    public static HashMap<String, String> getPlayCommonProperties(QAdRequestInfo infoData, AdOrderItem adOrderItem) {
        HashMap<String, String> commonProperties = new HashMap<>();
        commonProperties.put("playMode", String.valueOf(getPlayMode(infoData)));
        commonProperties.put("orderId", getOrderId(adOrderItem));
        commonProperties.put("adReportParams", getAdReportParams(adOrderItem));
        commonProperties.put("adReportKey", getAdReportKey(adOrderItem));
        HashMap<String, String> reportVideoInfoMap = QAdVideoFunnelReport.getCommonReportParams(infoData);
        commonProperties.putAll(reportVideoInfoMap);
        commonProperties.put("adType",String.valueOf(getAdType(adOrderItem)));
        return commonProperties;
    }

    // 点击item相关属性
    public static HashMap<String, String> getCommonProperties(QAdRequestInfo infoData, AdOrderItem adOrderItem) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", getOrderId(adOrderItem));
        map.put("adReportParams", getAdReportParams(adOrderItem));
        map.put("adReportKey", getAdReportKey(adOrderItem));
        HashMap<String, String> reportVideoInfoMap = QAdVideoFunnelReport.getCommonReportParams(infoData);
        map.putAll(reportVideoInfoMap);
        map.put("adType", String.valueOf(getAdType(adOrderItem)));
        return map;
    }

    /**
     * Returns an empty map unless the request, the order and adVideoInfo are all present. vid,
     * coverId and lid are put before the funnel params, so same-named funnel keys replace them.
     */
    public static HashMap<String, String> getCommonIdProperties(QAdRequestInfo infoData, AdOrderItem adOrderItem) {
        HashMap<String, String> commonProperties = new HashMap<>();
        if (infoData != null && adOrderItem != null && infoData.adVideoInfo != null) {
            AdVideoInfo adVideoInfo = infoData.adVideoInfo;
            commonProperties.put("vid", adVideoInfo.vid);
            commonProperties.put("coverId", adVideoInfo.coverId);
            commonProperties.put("lid", adVideoInfo.lid);
            HashMap<String, String>  reportVideoInfoMap = QAdVideoFunnelReport.getCommonReportParams(infoData);
            commonProperties.putAll(reportVideoInfoMap);
            commonProperties.put("adType", String.valueOf(getAdType(adOrderItem)));
        }
        return commonProperties;
    }

    // 下载相关属性
    public static HashMap<String, String> getDownloadCommonExtraParams(String orderId, String adReportKey, String adReportParams) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("adReportParams", adReportParams);
        map.put("adReportKey", adReportKey);
        return map;
    }

    /**
     * Does the same job from an order. A missing order or exposure item gives empty strings, and
     * no funnel params are merged.
     */
    public static HashMap<String, String> getCommonExtraParams(AdOrderItem adOrderItem) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", getOrderId(adOrderItem));
        map.put("adReportParams", getAdReportParams(adOrderItem));
        map.put("adReportKey", getAdReportKey(adOrderItem));
        return map;
    }

    // 资源下载基础属性信息
    public static HashMap<String, String> getResourceCommonProperties(QAdRequestInfo infoData, AdOrderItem adOrderItem, String downloadVid, int resourceType){
        HashMap<String, String> commonProperties = new HashMap<>();
        commonProperties.put("resourceType", String.valueOf(resourceType));
        commonProperties.put("downloadVid", downloadVid);
        commonProperties.put("orderId", getOrderId(adOrderItem));
        commonProperties.put("adReportParams", getAdReportParams(adOrderItem));
        commonProperties.put("adReportKey", getAdReportKey(adOrderItem));
        HashMap<String, String> reportVideoInfoMap = QAdVideoFunnelReport.getCommonReportParams(infoData);
        commonProperties.putAll(reportVideoInfoMap);
        commonProperties.put("adType", String.valueOf(getAdType(adOrderItem)));
        return commonProperties;
    }

    /**
     * errorType 0 with errorCode 0 stays 0, and errorType 0 with any nonzero code gives 2.
     * errorType -822 or -823 gives 3. Any other errorType gives 1 whatever the code. Examples: (0,
     * 5) returns 2, (-823, 9) returns 3, (7, 0) returns 1.
     */
    public static int getErrorType(int errorType, int errorCode) {
        int finalErrorType;
        if (0 == errorType) {
            if (0 != errorCode) finalErrorType = 2;
            else  finalErrorType = errorType;
        } else if (-822 == errorType || -823 == errorType) {
            finalErrorType = 3;
        } else {
            finalErrorType = 1;
        }
        return finalErrorType;
    }

    // 把有换行符的string转成SafeProperties
    public static Properties stringToProperties(String saveProperty) {
        // Always returns a non-null SafeProperties; null or empty input gives an empty one.
        // Otherwise each line of the text is parsed by Properties.load in the standard key=value
        // form.
        Properties properties = new SafeProperties();
        if(!TextUtils.isEmpty(saveProperty)) {
            StringReader stringReader = new StringReader(saveProperty);
            try {
                properties.load(stringReader);
            }catch (Exception e) {

            }

        }
        return properties;
    }




}
