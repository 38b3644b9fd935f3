/*
 * Holds one picture entry: two ints, five strings, a long count and a subscript string, encoded as
 * JCE tags 0 to 8 in declared field order. Each constructor takes a leading run of these fields
 * and leaves the rest at their defaults. writeTo always writes the two ints and the long but drops
 * any null string, and readFrom reads the tags back in the same ascending order. The list response
 * keeps a default-built instance as its element prototype, so the no-argument constructor has to
 * keep working.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityOperatePicListItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id;
    public int category;
    public String title;
    public String desc;
    public String targetUrl;
    public String imgUrl;
    public String tips;
    public long count;
    public String subscript;

    /**
     * Default state has zero ints and count and empty strings rather than null, so writing a
     * default instance puts all nine tags on the stream.
     */
    public SGetCommunityOperatePicListItem() {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
    }

    /**
     * Each overload repeats the full reset before assigning its arguments, so any field not passed
     * keeps its default; for example (5, 2) gives id 5, category 2, empty strings and count 0.
     */
    public SGetCommunityOperatePicListItem(int id) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
    }

    public SGetCommunityOperatePicListItem(int id, int category) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc, String targetUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc, String targetUrl, String imgUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.imgUrl = imgUrl;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc, String targetUrl, String imgUrl, String tips) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.imgUrl = imgUrl;
        this.tips = tips;
    }

    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc, String targetUrl, String imgUrl, String tips, long count) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.imgUrl = imgUrl;
        this.tips = tips;
        this.count = count;
    }

    /**
     * Sets every field. Passing null for any string makes writeTo leave out that string's tag.
     */
    public SGetCommunityOperatePicListItem(int id, int category, String title, String desc, String targetUrl, String imgUrl, String tips, long count, String subscript) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.imgUrl = "";
        this.tips = "";
        this.count = 0;
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.imgUrl = imgUrl;
        this.tips = tips;
        this.count = count;
        this.subscript = subscript;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Ints cannot be null, so tags 0 and 1 are always present; readFrom must use the same tag
        // numbers.
        out.write(this.id, 0);
        out.write(this.category, 1);
        // A null string is skipped rather than written, so the receiver finds that tag absent.
        if (this.title != null) {
            out.write(this.title, 2);
        }
        if (this.desc != null) {
            out.write(this.desc, 3);
        }
        if (this.targetUrl != null) {
            out.write(this.targetUrl, 4);
        }
        if (this.imgUrl != null) {
            out.write(this.imgUrl, 5);
        }
        if (this.tips != null) {
            out.write(this.tips, 6);
        }
        // count is a long, written unconditionally at tag 7, between the optional tips and
        // subscript.
        out.write(this.count, 7);
        if (this.subscript != null) {
            out.write(this.subscript, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // For the int and long fields the current value is passed as the fallback, so with
        // required set to false a missing tag leaves the field unchanged.
        this.id = in.read(this.id, 0, false);
        this.category = in.read(this.category, 1, false);
        // readString takes no fallback and its result always replaces the field, so a missing tag
        // does not keep the constructor's empty string.
        this.title = in.readString(2, false);
        this.desc = in.readString(3, false);
        this.targetUrl = in.readString(4, false);
        this.imgUrl = in.readString(5, false);
        this.tips = in.readString(6, false);
        // Read as a long to match the long written at tag 7.
        this.count = in.read(this.count, 7, false);
        this.subscript = in.readString(8, false);
    }
}
