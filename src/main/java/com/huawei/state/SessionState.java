/*
 * Holds the fields of one message session: text fields, URLs, identifiers, display switches and a
 * map of extras. Extras access is guarded by a static lock shared by every instance, while the
 * other fields are read and written without locking. reset returns the content fields to empty or
 * false but leaves messageId, pushId, deviceToken, appKey, alias, appPackage, url, title and
 * visible untouched.
 */
package com.huawei.state;

import java.util.HashMap;

public class SessionState {
    /**
     * Static, so putExtras, clearExtras and getExtras on different instances also wait on each
     * other.
     */
    private static Object LOCK = new Object();
    /**
     * Only reset changes action, category and sound after construction, always to empty, since
     * they have no setters.
     */
    private String action = "";
    private String alias;
    private String appKey;
    private String appPackage;
    private String body;
    private boolean cancelable;
    private String category = "";
    private String content;
    private boolean notifyEnabled;
    private boolean ringEnabled;
    private boolean silentEnabled;
    private String sound = "";
    private String summary;
    /**
     * Starts true and is not touched by reset.
     */
    private boolean visible = true;
    private String url;
    private String imageUrl;
    private String messageId;
    private String extra;
    private String title;
    /**
     * Zero is both the initial value and what reset restores.
     */
    private long timestamp = 0;
    private HashMap<Object, String> extras = new HashMap<>();
    private String topic;
    private String deviceToken;
    private String pushId;

    public String getAction() {
        return this.action;
    }

    /**
     * No range check; any long, including a negative one, is stored.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Merges under LOCK, overwriting duplicate keys; a null map is ignored.
     */
    public void putExtras(HashMap<Object, String> map) {
        synchronized (LOCK) {
            if (this.extras != null && map != null) {
                this.extras.putAll(map);
            }
        }
    }

    public void setRingEnabled(boolean ringEnabled) {
        this.ringEnabled = ringEnabled;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isRingEnabled() {
        return this.ringEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setSilentEnabled(boolean silentEnabled) {
        this.silentEnabled = silentEnabled;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isSilentEnabled() {
        return this.silentEnabled;
    }

    public String getCategory() {
        return this.category;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSound() {
        return this.sound;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPushId() {
        return this.pushId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getBody() {
        return this.body;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getTopicValue() {
        return this.topic;
    }

    public String getContentValue() {
        return this.content;
    }

    /**
     * Holds the instance monitor, not LOCK, and leaves extras alone, so clearExtras is needed to
     * empty them. Fields that start null, such as content and summary, become empty strings here
     * rather than null.
     */
    public synchronized void reset() {
        this.topic = "";
        this.content = "";
        this.extra = "";
        this.category = "";
        this.sound = "";
        this.summary = "";
        this.ringEnabled = false;
        this.silentEnabled = false;
        this.notifyEnabled = false;
        this.cancelable = false;
        this.action = "";
        this.imageUrl = "";
        this.timestamp = 0;
        this.body = "";
    }

    public String getMessageId() {
        return this.messageId;
    }

    /**
     * Empties the live map in place, so a map returned earlier by getExtras is emptied too.
     */
    public void clearExtras() {
        synchronized (LOCK) {
            this.extras.clear();
        }
    }

    /**
     * Returns the live map rather than a copy, so the lock covers only reading the reference;
     * callers that iterate or modify it do so outside LOCK.
     */
    public HashMap<Object, String> getExtras() {
        HashMap<Object, String> map;
        synchronized (LOCK) {
            map = this.extras;
        }
        return map;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
