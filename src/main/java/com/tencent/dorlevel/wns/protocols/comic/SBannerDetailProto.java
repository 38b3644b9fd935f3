/*
 * Holds a long id plus name, imgUrl and jumpUrl strings, written as JCE tags 0 to 3 in that order.
 * This is also the constructor argument order.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBannerDetailProto extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String imgUrl = "";
    public String jumpUrl = "";
    public String name = "";
    public long id = 0;

    public SBannerDetailProto() {
    }

    public SBannerDetailProto(long id) {
        this.id = id;
    }

    public SBannerDetailProto(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SBannerDetailProto(long id, String name, String imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public SBannerDetailProto(long id, String name, String imgUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    /**
     * id is always written, and each string is skipped when null. new SBannerDetailProto(7, null)
     * emits tag 0 with 7, skips tag 1, then writes tags 2 and 3 as "" because imgUrl and jumpUrl
     * keep their initializers.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }
        if (this.imgUrl != null) {
            outputStream.write(this.imgUrl, 2);
        }
        if (this.jumpUrl != null) {
            outputStream.write(this.jumpUrl, 3);
        }
    }

    /**
     * Each tag is read as optional. id keeps its current value when tag 0 is missing.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.name = inputStream.readString(1, false);
        this.imgUrl = inputStream.readString(2, false);
        this.jumpUrl = inputStream.readString(3, false);
    }
}
