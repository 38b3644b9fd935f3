// Stand-in for the ad SDK's player interface (not in the tree): one ad video the ad server answered, as the
// player's ad info reads it.
package com.tencent.qqlive.playerinterface;

public class QAdVideoItem {
    private String cid;
    private String vid;
    private long duration;
    private String encodeFormat;
    private String cachePath;
    private int fileSize;
    private String playUrl;
    private boolean cached;
    private String playId;
    private String definition;

    public QAdVideoItem(String vid, String playUrl, long duration) {
        this.vid = vid;
        this.playUrl = playUrl;
        this.duration = duration;
    }

    public String getCid() {
        return cid;
    }

    public String getVid() {
        return vid;
    }

    public long getDuration() {
        return duration;
    }

    public String getEncodeFormat() {
        return encodeFormat;
    }

    public String getCachePath() {
        return cachePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isCached() {
        return cached;
    }

    public String getPlayId() {
        return playId;
    }

    public String getDefinition() {
        return definition;
    }
}
