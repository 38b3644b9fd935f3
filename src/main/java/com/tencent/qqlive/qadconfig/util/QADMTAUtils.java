/*
 * Builds a query-style parameter string for download reporting from an ad report object.
 * getDownloadCommonExtraParams reads the ad id, report params and report key into a map and passes
 * it to convertDownloadExtraParams, which joins the entries as key=value pairs separated by "&".
 */
package com.tencent.qqlive.qadconfig.util;

import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class QADMTAUtils {

    /**
     * 获取通用的下载类参数
     */
    public static String getDownloadCommonExtraParams (QAdReportBaseInfo adReportInfo) {
        // A null report gives "" and no map is built.
        if (adReportInfo == null ) {
            return "";
        }
        // All three keys are always put, even when a field is null, so the map holds three entries
        // here.
        HashMap<String, String> mtaKvMap = new HashMap<>();
        mtaKvMap.put("orderId", getAdOrderId(adReportInfo));
        mtaKvMap.put("adReportParams", getAdReportParams(adReportInfo));
        mtaKvMap.put("adReportKey", getAdReportKey(adReportInfo));
        return Utils.isEmpty(mtaKvMap) ? "" : convertDownloadExtraParams(mtaKvMap);
    }

    private static String getAdOrderId(QAdReportBaseInfo adReportInfo) {
        return adReportInfo != null ? adReportInfo.adId : "";
    }

    private static String getAdReportKey(QAdReportBaseInfo adReportInfo) {
        return adReportInfo != null ? adReportInfo.adReportKey : "";
    }

    private static String getAdReportParams(QAdReportBaseInfo adReportInfo) {
        return adReportInfo != null ? adReportInfo.adReportParams : "";
    }

    /**
     * Iterates a HashMap, so pair order follows the map's internal order, not insertion order; for
     * example {a=1, b=2} may come out as "b=2&a=1". Keys and values are appended as is, without
     * encoding, and a null value is appended as the text "null".
     */
    public static String convertDownloadExtraParams(HashMap<String , String> extraInfo) {
        if (Utils.isEmpty(extraInfo)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = extraInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            // The separator is added only while another entry follows, so the result has no
            // trailing "&".
            if (iterator.hasNext()) {
                stringBuilder.append("&");
            }
        }
        return stringBuilder.toString();
    }

}
