package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields are keyed by number (videoId 0, videoUrl 1, coverUrl 2, duration 3, size 4); writeTo and
 * readFrom must agree. The constructors take videoId first, not the declaration order.
 */
public final class SVideoItem extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long duration = 0;
    public String coverUrl = "";
    public long size = 0;
    public String videoId = "";
    public String videoUrl = "";

    public SVideoItem() {
    }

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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Null strings are skipped, so those fields are absent from the output; duration and size
        // are always written.
        if (this.videoId != null) {
            baseAdapterPlugin.O000000o(this.videoId, 0);
        }
        if (this.videoUrl != null) {
            baseAdapterPlugin.O000000o(this.videoUrl, 1);
        }
        if (this.coverUrl != null) {
            baseAdapterPlugin.O000000o(this.coverUrl, 2);
        }
        baseAdapterPlugin.O000000o(this.duration, 3);
        baseAdapterPlugin.O000000o(this.size, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.videoId = baseData.O000000o(0, false);
        this.videoUrl = baseData.O000000o(1, false);
        this.coverUrl = baseData.O000000o(2, false);
        // The long reads are passed the field's current value; the string reads are not.
        this.duration = baseData.O000000o(this.duration, 3, false);
        this.size = baseData.O000000o(this.size, 4, false);
    }
}
