/*
 * Holds one picture's locator string, identifier string and two integer dimensions on JCE tags 0
 * through 3, in field order. writeTo emits the two strings only when non-null, but writes width
 * and height unconditionally. readFrom reads all four back as optional tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicSectionPicInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String picUrl = "";
    public String picId = "";
    public int width = 0;
    public int height = 0;

    public SComicSectionPicInfo() {
    }

    public SComicSectionPicInfo(String picUrl) {
        this.picUrl = picUrl;
    }

    public SComicSectionPicInfo(String picUrl, String picId) {
        this.picUrl = picUrl;
        this.picId = picId;
    }

    public SComicSectionPicInfo(String picUrl, String picId, int width) {
        this.picUrl = picUrl;
        this.picId = picId;
        this.width = width;
    }

    /**
     * Each shorter constructor sets a leading run of these fields in tag order; the rest keep
     * their declared defaults of empty strings and zero.
     */
    public SComicSectionPicInfo(String picUrl, String picId, int width, int height) {
        this.picUrl = picUrl;
        this.picId = picId;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.picUrl != null) {
            _os.write(this.picUrl, 0);
        }
        if (this.picId != null) {
            _os.write(this.picId, 1);
        }
        _os.write(this.width, 2);
        _os.write(this.height, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.picUrl = _is.readString(0, false);
        this.picId = _is.readString(1, false);
        // Passing the current width as the fallback means an absent tag leaves whatever value the
        // instance already held.
        this.width = _is.read(this.width, 2, false);
        this.height = _is.read(this.height, 3, false);
    }
}
