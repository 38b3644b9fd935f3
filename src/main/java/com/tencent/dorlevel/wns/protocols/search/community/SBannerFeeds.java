/*
 * Represents a banner feed item as a JCE struct with nine fields on tags 0 to 8. The constructors
 * form a chain of growing argument lists that fill the fields in tag order, from id first to
 * btnTitle last, and leave the rest at their declared defaults of empty string or 0. writeTo
 * always emits picHeight and picWidth and emits each string only when non-null, and readFrom
 * decodes the same tags back. The string fields are marked @Nullable, which matches the null
 * checks in writeTo.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBannerFeeds
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String actName = "";
    @Nullable
    public String btnTitle = "";
    @Nullable
    public String contentType = "";
    @Nullable
    public String coverUrl = "";
    @Nullable
    public String id = "";
    @Nullable
    public String jumpUrl = "";
    public int picHeight = 0;
    public int picWidth = 0;
    @Nullable
    public String subTitle = "";

    /**
     * Leaves every string at "" and both sizes at 0, so writeTo writes all nine tags.
     */
    public SBannerFeeds() {
    }

    /**
     * A null id passed here means tag 0 is left out when the struct is written.
     */
    public SBannerFeeds(@Nullable String id) {
        this.id = id;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl) {
        this.id = id;
        this.coverUrl = coverUrl;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
    }

    public SBannerFeeds(@Nullable String id, @Nullable String coverUrl, @Nullable String jumpUrl, int picHeight) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
    }

    /**
     * For example, new SBannerFeeds("a", "b", "c", 300, 600) writes tags 0 to 4 with those values
     * and writes tags 5 to 8 as empty strings.
     */
    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl, int picHeight, int picWidth) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
        this.contentType = contentType;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType, String subTitle) {
        this.id = id;
        this.coverUrl = coverUrl;
        this.jumpUrl = jumpUrl;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.actName = actName;
        this.contentType = contentType;
        this.subTitle = subTitle;
    }

    public SBannerFeeds(@Nullable String id, String coverUrl, String jumpUrl, int picHeight, int picWidth, String actName, String contentType, String subTitle, String btnTitle) {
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

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String str = this.id;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        str = this.coverUrl;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.jumpUrl;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        // The picture sizes are written unconditionally, so a 0 goes on the wire as a real value.
        jceOutputStream.write(this.picHeight, 3);
        jceOutputStream.write(this.picWidth, 4);
        str = this.actName;
        if (str != null) {
            jceOutputStream.write(str, 5);
        }
        str = this.contentType;
        if (str != null) {
            jceOutputStream.write(str, 6);
        }
        str = this.subTitle;
        if (str != null) {
            jceOutputStream.write(str, 7);
        }
        str = this.btnTitle;
        if (str != null) {
            jceOutputStream.write(str, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.coverUrl = jceInputStream.readString(1, false);
        this.jumpUrl = jceInputStream.readString(2, false);
        // picHeight and picWidth pass their current values as the fallback, so an absent tag keeps
        // them. The string reads have no fallback and always replace their fields.
        this.picHeight = jceInputStream.read(this.picHeight, 3, false);
        this.picWidth = jceInputStream.read(this.picWidth, 4, false);
        this.actName = jceInputStream.readString(5, false);
        this.contentType = jceInputStream.readString(6, false);
        this.subTitle = jceInputStream.readString(7, false);
        this.btnTitle = jceInputStream.readString(8, false);
    }
}
