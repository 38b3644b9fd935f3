/*
 * Describes one comic picture: comicId and actionData strings at tags 0 and 1, then isLimit,
 * height and width integers at tags 2 to 4. Each constructor fills a leading run of these fields
 * in tag order and leaves the rest at their defaults. writeTo emits the tags in ascending order,
 * and readFrom reads them back in that same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STComicPicDetail extends JceStruct {
    public String comicId    = "";

    public String actionData = "";

    public int    isLimit    = 0;

    public int    height     = 0;

    public int    width      = 0;

    public STComicPicDetail() {
    }

    public STComicPicDetail(String comicId) {
        this.comicId = comicId;
    }

    public STComicPicDetail(String comicId, String actionData) {
        this.comicId = comicId;
        this.actionData = actionData;
    }

    public STComicPicDetail(String comicId, String actionData, int isLimit) {
        this.comicId = comicId;
        this.actionData = actionData;
        this.isLimit = isLimit;
    }

    public STComicPicDetail(String comicId, String actionData, int isLimit, int height) {
        this.comicId = comicId;
        this.actionData = actionData;
        this.isLimit = isLimit;
        this.height = height;
    }

    public STComicPicDetail(String comicId, String actionData, int isLimit, int height, int width) {
        this.comicId = comicId;
        this.actionData = actionData;
        this.isLimit = isLimit;
        this.height = height;
        this.width = width;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // Only the two strings can be skipped when null; the three integers are always written,
        // zeros included.
        if (null != this.comicId) {
            os.write(this.comicId, 0);
        }
        if (null != this.actionData) {
            os.write(this.actionData, 1);
        }
        os.write(this.isLimit, 2);
        os.write(this.height, 3);
        os.write(this.width, 4);
    }

    @Override public void readFrom(JceInputStream is)
    {
        // All five tags are read as optional, so input that holds only some of them still decodes.
        this.comicId = is.readString(0, false);
        this.actionData = is.readString(1, false);
        // Each int read passes its current value as the default, so a tag missing from the input
        // leaves that field unchanged, 0 on a fresh object.
        this.isLimit = is.read(this.isLimit, 2, false);
        this.height = is.read(this.height, 3, false);
        this.width = is.read(this.width, 4, false);
    }

    private static final long serialVersionUID = 0L;
}
