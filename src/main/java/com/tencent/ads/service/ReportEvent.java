package com.tencent.ads.service;

import java.util.Map;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One ping to send: url, query data or a json body.
public class ReportEvent {
    public String reqId;
    private String url;
    private Map<String, String> data;
    private String json;
    private boolean click;
    private boolean livep;
    private boolean needEncryptData;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isLivep() {
        return livep;
    }

    public void setLivep(boolean livep) {
        this.livep = livep;
    }

    public boolean isNeedEncryptData() {
        return needEncryptData;
    }

    public void setNeedEncryptData(boolean needEncryptData) {
        this.needEncryptData = needEncryptData;
    }
}
