/*
 * Describes a banner entry with an image, a link and a time window, encoded as JCE tags 0 to 3.
 * writeTo skips null strings but always writes both times. readFrom reads the same four tags back
 * as optional fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSubBannerItem extends JceStruct {
    private final static long serialVersionUID = 0L;
    public String imgUrl = "";
    public String jumpUrl = "";
    /**
     * beginTime and endTime are raw longs. Nothing here checks that the window is ordered or
     * non-empty, so a value of 0 is written and read like any other.
     */
    public long beginTime = 0;
    public long endTime = 0;

    public SSubBannerItem() {
    }

    public SSubBannerItem(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public SSubBannerItem(String imgUrl, String jumpUrl) {
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SSubBannerItem(String imgUrl, String jumpUrl, long beginTime) {
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
    }

    public SSubBannerItem(String imgUrl, String jumpUrl, long beginTime, long endTime) {
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.imgUrl != null) {
            outputStream.write(this.imgUrl, 0);
        }
        if (this.jumpUrl != null) {
            outputStream.write(this.jumpUrl, 1);
        }
        outputStream.write(this.beginTime, 2);
        outputStream.write(this.endTime, 3);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A missing time tag keeps the field's current value, because that value is passed as the
        // fallback.
        this.imgUrl = inputStream.readString(0, false);
        this.jumpUrl = inputStream.readString(1, false);
        this.beginTime = inputStream.read(this.beginTime, 2, false);
        this.endTime = inputStream.read(this.endTime, 3, false);
    }
}
