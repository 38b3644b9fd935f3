package com.tencent.qqlive.qadreport.adaction.baseaction;

import org.json.JSONObject;

import java.util.Map;

/**
 * The video-report params of an ad click, passed on to what the click starts (app launch,
 * download) so those reports carry them.
 */
public class VideoReportInfo {
    private Map<String, Object> clickReportParams;

    public Map<String, Object> getClickReportParams() {
        return clickReportParams;
    }

    public void setClickReportParams(Map<String, Object> clickReportParams) {
        this.clickReportParams = clickReportParams;
    }

    /** all the report params as one JSON object string; "" when there are none */
    public String getAllReportInfoJsonStr() {
        if (clickReportParams == null || clickReportParams.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : clickReportParams.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                // a null key cannot go into JSON: that param is left out
            }
        }
        return json.toString();
    }
}
