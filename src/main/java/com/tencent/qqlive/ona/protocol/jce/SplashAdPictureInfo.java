/*
 * Holds one splash-ad picture entry and converts it to and from the Jce tagged binary format:
 * writeTo puts each field under a fixed numeric tag from 0 to 4, and readFrom reads the same tags
 * back in the same order.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashAdPictureInfo extends JceStruct {
    public String picUrl = "";
    public String md5 = "";
    public int time = 0;
    public String linkPicUrl = "";
    public int picType = 0;

    public SplashAdPictureInfo() {
    }

    public SplashAdPictureInfo(String picUrl, String md5, int time, String linkPicUrl, int picType) {
        this.picUrl = picUrl;
        this.md5 = md5;
        this.time = time;
        this.linkPicUrl = linkPicUrl;
        this.picType = picType;
    }

    @Override
    public final void writeTo(JceOutputStream baseAdapterPlugin) {
        // Null strings are left out of the stream rather than written, so a reader finds that tag
        // absent.
        if (this.picUrl != null) {
            baseAdapterPlugin.write(this.picUrl, 0);
        }
        if (this.md5 != null) {
            baseAdapterPlugin.write(this.md5, 1);
        }
        baseAdapterPlugin.write(this.time, 2);
        if (this.linkPicUrl != null) {
            baseAdapterPlugin.write(this.linkPicUrl, 3);
        }
        baseAdapterPlugin.write(this.picType, 4);
    }

    @Override
    public final void readFrom(JceInputStream baseData) {
        this.picUrl = baseData.readString(0, false);
        this.md5 = baseData.readString(1, false);
        // For an absent tag the current value is passed back as the fallback, so time stays 0 on a
        // freshly built object.
        this.time = baseData.read(this.time, 2, false);
        this.linkPicUrl = baseData.readString(3, false);
        this.picType = baseData.read(this.picType, 4, false);
    }
}
