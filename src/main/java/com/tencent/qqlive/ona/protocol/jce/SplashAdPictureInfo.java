package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Picture entry of a splash ad. Each field travels under the numeric tag used in writeTo, 0 to 4.
 * readFrom must use the same numbers, or values land in the wrong fields.
 */
public final class SplashAdPictureInfo extends O0000Oo0 {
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
    public final void writeTo(O0000OOo baseAdapterPlugin) {
        // A null string is skipped, so its tag is left out of the output. time and picType are
        // always written, 0 included.
        if (this.picUrl != null) {
            baseAdapterPlugin.O000000o(this.picUrl, 0);
        }
        if (this.md5 != null) {
            baseAdapterPlugin.O000000o(this.md5, 1);
        }
        baseAdapterPlugin.O000000o(this.time, 2);
        if (this.linkPicUrl != null) {
            baseAdapterPlugin.O000000o(this.linkPicUrl, 3);
        }
        baseAdapterPlugin.O000000o(this.picType, 4);
    }

    @Override
    public final void readFrom(O0000O0o_2 baseData) {
        this.picUrl = baseData.O000000o(0, false);
        this.md5 = baseData.O000000o(1, false);
        // Int reads pass the field's current value in. String reads do not.
        this.time = baseData.O000000o(this.time, 2, false);
        this.linkPicUrl = baseData.O000000o(3, false);
        this.picType = baseData.O000000o(this.picType, 4, false);
    }
}
