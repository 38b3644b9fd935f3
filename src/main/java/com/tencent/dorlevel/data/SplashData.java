package com.tencent.dorlevel.data;

/**
 * One splash screen of the downloaded splash config, kept in table "SPLASH_DATA" (see
 * SplashDataDao) of the database "splash_data.db". filePath is relative to the app's files dir;
 * limitStart/limitEnd bound the time it may show; showCount is how often it may still show;
 * showDuration is how long it shows (SHOW_TIME column) and showTimer whether a count-down is drawn
 * (COUNT_DOWN_TIMER column).
 */
public class SplashData {
    private Long id;
    private String filePath;
    private String name;
    private int type;
    private String url;
    private String link;
    private long limitStart;
    private long limitEnd;
    private int loadTime;
    private int showCount;
    private long showDuration;
    private int showTimer;

    public SplashData() {
    }

    public SplashData(Long id, String filePath, String name, int type, String url, String link,
                      long limitStart, long limitEnd, int loadTime, int showCount, long showDuration,
                      int showTimer) {
        this.id = id;
        this.filePath = filePath;
        this.name = name;
        this.type = type;
        this.url = url;
        this.link = link;
        this.limitStart = limitStart;
        this.limitEnd = limitEnd;
        this.loadTime = loadTime;
        this.showCount = showCount;
        this.showDuration = showDuration;
        this.showTimer = showTimer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getLimitStart() {
        return limitStart;
    }

    public void setLimitStart(long limitStart) {
        this.limitStart = limitStart;
    }

    public long getLimitEnd() {
        return limitEnd;
    }

    public void setLimitEnd(long limitEnd) {
        this.limitEnd = limitEnd;
    }

    public int getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(int loadTime) {
        this.loadTime = loadTime;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public long getShowDuration() {
        return showDuration;
    }

    public void setShowDuration(long showDuration) {
        this.showDuration = showDuration;
    }

    public int getShowTimer() {
        return showTimer;
    }

    public void setShowTimer(int showTimer) {
        this.showTimer = showTimer;
    }

    @Override
    public String toString() {
        return "SplashData(id=" + id + ", filePath=" + filePath + ", name=" + name + ", type=" + type
                + ", url=" + url + ", link=" + link + ", limitStart=" + limitStart + ", limitEnd=" + limitEnd
                + ", loadTime=" + loadTime + ", showCount=" + showCount + ", showDuration=" + showDuration
                + ", showTimer=" + showTimer + ")";
    }
}
