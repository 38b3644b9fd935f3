/*
 * Carries per-app message settings: identifiers, alias, user and topic strings, four boolean
 * switches and a map of extras. Only the switches and the extras can change after construction.
 * The string fields have getters only, so appId and appKey stay null and the others stay empty.
 */
package com.huawei.state;

import java.util.HashMap;

public class MessageConfig {
    private String alias = "";
    private String appId;
    private String appKey;
    private boolean clickEnabled;
    private HashMap<Object, String> extras = new HashMap<>();
    private boolean pushEnabled;
    private boolean reportEnabled;
    private boolean showEnabled;
    private String topic = "";
    private String userId = "";

    /**
     * Merges map into extras, overwriting entries with the same key; a null map is ignored.
     */
    public void putExtras(HashMap<Object, String> map) {
        if (this.extras != null && map != null) {
            this.extras.putAll(map);
        }
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public boolean isPushEnabled() {
        return this.pushEnabled;
    }

    public void setShowEnabled(boolean enabled) {
        this.showEnabled = enabled;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public boolean isClickEnabled() {
        return this.clickEnabled;
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    public boolean isShowEnabled() {
        return this.showEnabled;
    }

    /**
     * Returns a new map holding the current entries, so changes to it do not reach extras, though
     * the keys and values themselves are shared.
     */
    public HashMap<Object, String> copyExtras() {
        HashMap<Object, String> map = new HashMap<>();
        map.putAll(this.extras);
        return map;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getTopic() {
        return this.topic;
    }
}
