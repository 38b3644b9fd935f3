package com.tencent.dorlevel.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Phegda experiment of a channel, kept in table "EXP_CFG" (see ExpCfgDao) of "Tianji.db":
 * experiment id and group, its config (a JSON string), report string and raw reply data. The parsed
 * config and the report data are not stored; PhegdaManager fills them after loading.
 */
public class ExpCfg {
    private Long id;
    private long expId;
    private String expCfg;
    private String reportStr;
    private String rspData;
    private int expGrpId;
    private String channelId;

    private transient ExpCfgReportData expCfgReportData;
    private transient JSONObject expCfgJson;

    public ExpCfg() {
    }

    public ExpCfg(Long id, long expId, String expCfg, String reportStr, String rspData, int expGrpId, String channelId) {
        this.id = id;
        this.expId = expId;
        this.expCfg = expCfg;
        this.reportStr = reportStr;
        this.rspData = rspData;
        this.expGrpId = expGrpId;
        this.channelId = channelId;
    }

    /**
     * Parses the experiment config; an empty or malformed string leaves no parsed config (null).
     */
    public void parseExpCfgJson(String json) {
        if (json == null || json.isEmpty()) {
            expCfgJson = null;
            return;
        }
        try {
            expCfgJson = new JSONObject(json);
        } catch (JSONException e) {
            expCfgJson = null;
        }
    }

    public JSONObject getExpCfgJson() {
        return expCfgJson;
    }

    public ExpCfgReportData getExpCfgReportData() {
        return expCfgReportData;
    }

    public void setExpCfgReportData(ExpCfgReportData expCfgReportData) {
        this.expCfgReportData = expCfgReportData;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getExpId() {
        return expId;
    }

    public void setExpId(long expId) {
        this.expId = expId;
    }

    public String getExpCfg() {
        return expCfg;
    }

    public void setExpCfg(String expCfg) {
        this.expCfg = expCfg;
    }

    public String getReportStr() {
        return reportStr;
    }

    public void setReportStr(String reportStr) {
        this.reportStr = reportStr;
    }

    public String getRspData() {
        return rspData;
    }

    public void setRspData(String rspData) {
        this.rspData = rspData;
    }

    public int getExpGrpId() {
        return expGrpId;
    }

    public void setExpGrpId(int expGrpId) {
        this.expGrpId = expGrpId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "ExpCfg(id=" + id + ", expId=" + expId + ", expGrpId=" + expGrpId + ", channelId=" + channelId
                + ", expCfg=" + expCfg + ", reportStr=" + reportStr + ")";
    }
}
