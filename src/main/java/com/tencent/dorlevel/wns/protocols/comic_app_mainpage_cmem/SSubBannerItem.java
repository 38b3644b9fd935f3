package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Banner entry with tags 0 to 3 in declaration order. Both URLs are written only when non-null,
 * and both times are always written.
 */
public final class SSubBannerItem extends O0000Oo0 {
    private final static long serialVersionUID = 0L;
    public String imgUrl = "";
    public String jumpUrl = "";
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
    public void writeTo(O0000OOo outputStream) {
        if (this.imgUrl != null) {
            outputStream.O000000o(this.imgUrl, 0);
        }
        if (this.jumpUrl != null) {
            outputStream.O000000o(this.jumpUrl, 1);
        }
        outputStream.O000000o(this.beginTime, 2);
        outputStream.O000000o(this.endTime, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 inputStream) {
        // These read tags must stay in step with writeTo. beginTime and endTime are read with
        // their current values, which are 0 on a new instance.
        this.imgUrl = inputStream.O000000o(0, false);
        this.jumpUrl = inputStream.O000000o(1, false);
        this.beginTime = inputStream.O000000o(this.beginTime, 2, false);
        this.endTime = inputStream.O000000o(this.endTime, 3, false);
    }
}
