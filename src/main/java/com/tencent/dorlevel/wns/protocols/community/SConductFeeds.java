/*
 * Describes one feed entry as six strings and two ints under JCE tags 0 to 7. writeTo emits them
 * in tag order, and readFrom reads the same tags back. There are no nested structs, so no static
 * decode templates are needed. Each field must keep the same tag in both methods, because the peer
 * pairs values by tag number.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SConductFeeds extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    public String type = "";
    public String subType = "";
    public String title = "";
    public String url = "";
    public String imgUrl = "";
    /**
     * Both picture sizes default to 0 and, being primitives, are always written, so a reader
     * cannot tell an unset size from a real 0.
     */
    public int picHeight = 0;
    public int picWidth = 0;

    public SConductFeeds() {
    }

    /**
     * Each constructor fills a prefix of the fields in tag order. For example, new
     * SConductFeeds("x", "y") sets id and type, leaves subType through imgUrl as empty strings and
     * leaves both picture sizes at 0.
     */
    public SConductFeeds(String id) {
        this.id = id;
    }

    public SConductFeeds(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public SConductFeeds(String id, String type, String subType) {
        this.id = id;
        this.type = type;
        this.subType = subType;
    }

    public SConductFeeds(String id, String type, String subType, String title) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.title = title;
    }

    public SConductFeeds(String id, String type, String subType, String title, String url) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.url = url;
    }

    public SConductFeeds(String id, String type, String subType, String title, String url, String imgUrl) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public SConductFeeds(String id, String type, String subType, String title, String url, String imgUrl, int picHeight) {
        this.id = id;
        this.type = type;
        this.subType = subType;
        this.title = title;
        this.url = url;
        this.imgUrl = imgUrl;
        this.picHeight = picHeight;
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
     * Writes each string only when it is non-null, then both ints unconditionally. A null url, for
     * instance, drops tag 4 while tags 5 to 7 are still written.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.type != null) {
            out.write(this.type, 1);
        }
        if (this.subType != null) {
            out.write(this.subType, 2);
        }
        if (this.title != null) {
            out.write(this.title, 3);
        }
        if (this.url != null) {
            out.write(this.url, 4);
        }
        if (this.imgUrl != null) {
            out.write(this.imgUrl, 5);
        }
        out.write(this.picHeight, 6);
        out.write(this.picWidth, 7);
    }

    /**
     * Every read is optional. The string reads take no fallback argument, while the two int reads
     * fall back to the fields' current values, which are 0 after the no-argument constructor.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.id = in.readString(0, false);
        this.type = in.readString(1, false);
        this.subType = in.readString(2, false);
        this.title = in.readString(3, false);
        this.url = in.readString(4, false);
        this.imgUrl = in.readString(5, false);
        this.picHeight = in.read(this.picHeight, 6, false);
        this.picWidth = in.read(this.picWidth, 7, false);
    }
}
