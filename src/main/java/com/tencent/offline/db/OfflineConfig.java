/*
 * Holds one offline config: a url, JSON text for the template list, file list and gray settings,
 * an expiry, a save time, a status and a version. fillFromJson fills it from a parsed JSON object,
 * and OfflineDbManager writes and reads it as one row of tb_offline_config keyed by the unique
 * url.
 */
package com.tencent.offline.db;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineConfig {
    private String url = "";
    private String sonicTemplate = "";
    private String fileList = "";
    /**
     * These are boxed, so expired and saveTime stay null until they are set or filled from JSON.
     */
    private Long expired;
    private Long saveTime;
    private String gray = "";
    private int status;
    private int version;

    public String getSonicTemplate() {
        return sonicTemplate;
    }

    public void setSonicTemplate(String sonicTemplate) {
        this.sonicTemplate = sonicTemplate;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public Long getExpired() {
        return expired;
    }

    public void setExpired(Long expired) {
        this.expired = expired;
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public String getGray() {
        return gray;
    }

    public void setGray(String gray) {
        this.gray = gray;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * This leaves url and status untouched, so a caller must set them separately.
     */
    public void fillFromJson(JSONObject json) {
        JSONArray templateArr = json.optJSONArray("sonicTemplate");
        // A missing or non-array value is stored as the text "[]", so this path never leaves the
        // field null.
        if (templateArr == null) templateArr = new JSONArray();
        sonicTemplate = templateArr.toString();

        JSONArray fileListArr = json.optJSONArray("fileList");
        if (fileListArr == null) fileListArr = new JSONArray();
        fileList = fileListArr.toString();

        // optLong yields 0 when the key is missing.
        expired = json.optLong("expired");

        JSONObject grayJson = json.optJSONObject("gray");
        if (grayJson == null) grayJson = new JSONObject();
        gray = grayJson.toString();

        version = json.optInt("version");

        saveTime = System.currentTimeMillis();
    }
}
