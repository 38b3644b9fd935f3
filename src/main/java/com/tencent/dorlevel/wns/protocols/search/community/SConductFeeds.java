/*
 * Holds one feed item's text fields and picture size, and converts them to and from the tagged JCE
 * binary format. writeTo emits each field under a fixed tag from 0 to 7 and readFrom reads the
 * same tags back, so both methods must keep identical numbering for a round trip to work.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConductFeeds extends JceStruct {
    public String id = "";

    public String type = "";

    public String subType = "";

    public String title = "";

    public String url = "";

    public String imgUrl = "";

    public int picHeight = 0;

    public int picWidth = 0;

    public SConductFeeds() {
    }

    public SConductFeeds(String id, String type, String subType, String title, String url, String imgUrl, int picHeight, int picWidth) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.url = url;
        this.imgUrl = imgUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
    }

    /**
     * A null string is skipped, so its tag is simply absent from the output; the two ints are
     * always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        if (null != this.type) {
            _os.write(this.type, 1);
        }
        if (null != this.subType) {
            _os.write(this.subType, 2);
        }
        if (null != this.title) {
            _os.write(this.title, 3);
        }
        if (null != this.url) {
            _os.write(this.url, 4);
        }
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 5);
        }
        _os.write(this.picHeight, 6);
        _os.write(this.picWidth, 7);
    }

    /**
     * Every tag is read as optional; for picHeight and picWidth the current value is passed as the
     * fallback, so a missing tag leaves that field as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.type = _is.readString(1, false);
        this.subType = _is.readString(2, false);
        this.title = _is.readString(3, false);
        this.url = _is.readString(4, false);
        this.imgUrl = _is.readString(5, false);
        this.picHeight = _is.read(this.picHeight, 6, false);
        this.picWidth = _is.read(this.picWidth, 7, false);
    }
}
