/*
 * Holds one video's id, play and cover URLs, duration and size, and maps them to JCE tags 0 to 4.
 * writeTo and readFrom use the same tag numbers, so an encoded item decodes into the same fields.
 * Strings start empty and numbers start at zero, so a freshly built item writes all five tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public long duration = 0;
    public String coverUrl = "";
    public long size = 0;
    public String videoId = "";
    public String videoUrl = "";

    public SVideoItem() {
    }

    /**
     * Each longer constructor sets one more field, in the order id, URL, cover, duration, size;
     * any field it does not take keeps its default.
     */
    public SVideoItem(String videoId) {
        this.videoId = videoId;
    }

    public SVideoItem(String videoId, String videoUrl) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
    }

    public SVideoItem(String videoId, String videoUrl, String coverUrl) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    public SVideoItem(String videoId, String videoUrl, String coverUrl, long duration) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    public SVideoItem(String videoId, String videoUrl, String coverUrl, long duration, long size) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.videoId != null) {
            baseAdapterPlugin.write(this.videoId, 0);
        }
        if (this.videoUrl != null) {
            baseAdapterPlugin.write(this.videoUrl, 1);
        }
        if (this.coverUrl != null) {
            baseAdapterPlugin.write(this.coverUrl, 2);
        }
        baseAdapterPlugin.write(this.duration, 3);
        baseAdapterPlugin.write(this.size, 4);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.videoId = baseData.readString(0, false);
        this.videoUrl = baseData.readString(1, false);
        this.coverUrl = baseData.readString(2, false);
        this.duration = baseData.read(this.duration, 3, false);
        this.size = baseData.read(this.size, 4, false);
    }
}
