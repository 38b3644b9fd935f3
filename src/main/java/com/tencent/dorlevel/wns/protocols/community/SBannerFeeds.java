/*
 * Holds one banner entry (an id, image and link strings, picture size and several display strings)
 * and converts it to and from the JCE tagged binary format. Constructors fill the fields. writeTo
 * emits each field under a fixed tag from 0 to 8, and readFrom pulls the same tags back, so the
 * two methods must keep the same tag-to-field mapping for a round trip to work. Each field is
 * optional on the wire: writeTo leaves out null strings, and readFrom accepts a message that lacks
 * a tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Fields are public and mutable, so callers set them directly or through one of the constructors,
 * and nothing in this class validates their contents.
 */
public final class SBannerFeeds extends JceStruct {

    private static final long serialVersionUID = 0;
    public String id;
    public String coverUrl;
    public String jumpUrl;
    /**
     * Height and width are plain ints with no range check. Zero is the default and is still
     * written, because writeTo never skips an int field.
     */
    public int picHeight;
    public int picWidth;
    public String actName;
    public String contentType;
    public String subTitle;
    public String btnTitle;

    /**
     * Every string starts as the empty string rather than null, so an object built with the
     * default constructor writes all nine tags.
     */
    public SBannerFeeds() {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
    }

    /**
     * Each longer constructor first resets all nine fields to the same defaults and then
     * overwrites only the leading parameters it takes, so the trailing fields it does not take
     * keep "" or 0.
     */
    public SBannerFeeds(String id) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        // A null argument is stored as given, and writeTo then leaves out tag 0 instead of
        // failing.
        this.id = id;
    }

    public SBannerFeeds(String id, String coverUrl) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight, int picWidth) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
        this.contentType = contentType;
    }

    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType, String subTitle) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
        this.contentType = contentType;
        this.subTitle = subTitle;
    }

    /**
     * This form takes all nine fields in tag order, from id at tag 0 through btnTitle at tag 8.
     */
    public SBannerFeeds(String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType, String subTitle, String btnTitle) {
        this.id = "";
        this.coverUrl = "";
        this.jumpUrl = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.actName = "";
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
        this.contentType = contentType;
        this.subTitle = subTitle;
        this.btnTitle = btnTitle;
    }

    /**
     * Writes fields in ascending tag order. On the wire a field is known by its tag, not its name,
     * so renumbering one breaks exchange with any peer that uses the old numbers.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The null check skips the tag entirely, so a reader sees the field as absent rather than
        // as an empty string.
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.coverUrl != null) {
            jceOutputStream.write(this.coverUrl, 1);
        }
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 2);
        }
        // The two ints are written without a condition, so tags 3 and 4 are always present in the
        // output.
        jceOutputStream.write(this.picHeight, 3);
        jceOutputStream.write(this.picWidth, 4);
        if (this.actName != null) {
            jceOutputStream.write(this.actName, 5);
        }
        if (this.contentType != null) {
            jceOutputStream.write(this.contentType, 6);
        }
        if (this.subTitle != null) {
            jceOutputStream.write(this.subTitle, 7);
        }
        if (this.btnTitle != null) {
            jceOutputStream.write(this.btnTitle, 8);
        }
    }

    /**
     * Reads the tags in the same ascending order that writeTo uses. Each read passes false for
     * required, so a message lacking a tag does not stop the other fields from decoding.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString is given no fallback argument, so when a tag is missing the stored value
        // comes from the stream and not from the field's current value.
        this.id = jceInputStream.readString(0, false);
        this.coverUrl = jceInputStream.readString(1, false);
        this.jumpUrl = jceInputStream.readString(2, false);
        // The current field value is passed as the fallback, so if tag 3 is absent picHeight keeps
        // what it held before, which is 0 on a freshly built object.
        this.picHeight = jceInputStream.read(this.picHeight, 3, false);
        this.picWidth = jceInputStream.read(this.picWidth, 4, false);
        this.actName = jceInputStream.readString(5, false);
        this.contentType = jceInputStream.readString(6, false);
        this.subTitle = jceInputStream.readString(7, false);
        this.btnTitle = jceInputStream.readString(8, false);
    }
}
