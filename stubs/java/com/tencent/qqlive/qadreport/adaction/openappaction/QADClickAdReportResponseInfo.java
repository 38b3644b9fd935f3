package com.tencent.qqlive.qadreport.adaction.openappaction;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Stand-in (the ad SDK's click-report answer, missing from the tree): the answer's code and its "data"
 * (click id, landing link), read the way QAdActionHandler.parseClickCGIResponse reads them; -1 when it
 * can't be read.
 */
public class QADClickAdReportResponseInfo {
    public int ret = -1;
    public String clickId;
    public String desLinkUrl;
    public int localClickId;

    public static QADClickAdReportResponseInfo parseResult(String result) {
        return updateResponseInfo(result, new QADClickAdReportResponseInfo());
    }

    public static QADClickAdReportResponseInfo updateResponseInfo(String result, QADClickAdReportResponseInfo info) {
        if (TextUtils.isEmpty(result)) {
            return info;
        }
        try {
            JSONObject json = new JSONObject(result);
            info.ret = json.optInt("ret", -1);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                info.clickId = data.optString("clickid");
                info.desLinkUrl = data.optString("dstlink");
            }
        } catch (Exception e) {
            info.ret = -1;
        }
        return info;
    }
}
