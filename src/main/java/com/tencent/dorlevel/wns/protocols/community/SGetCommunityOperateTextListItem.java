/*
 * Holds one text entry with id, category and four strings (title, desc, targetUrl, subscript),
 * encoded as JCE tags 0 to 5. Constructors fill a leading run of fields over the defaults. writeTo
 * always writes id and category and writes each string only when it is non-null, and readFrom
 * reads the same tags in ascending order. subscript sits at tag 5 here but at tag 8 in the picture
 * item, so the two types cannot be decoded as one another.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityOperateTextListItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id;
    public int category;
    public String title;
    public String desc;
    public String targetUrl;
    public String subscript;

    /**
     * Defaults are zero ints and empty strings, so a default instance encodes all six tags.
     */
    public SGetCommunityOperateTextListItem() {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
    }

    /**
     * Each overload resets every field and then assigns its arguments left to right; (3) gives id
     * 3, category 0 and empty strings.
     */
    public SGetCommunityOperateTextListItem(int id) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
    }

    public SGetCommunityOperateTextListItem(int id, int category) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
        this.category = category;
    }

    public SGetCommunityOperateTextListItem(int id, int category, String title) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
    }

    public SGetCommunityOperateTextListItem(int id, int category, String title, String desc) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
    }

    public SGetCommunityOperateTextListItem(int id, int category, String title, String desc, String targetUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
    }

    public SGetCommunityOperateTextListItem(int id, int category, String title, String desc, String targetUrl, String subscript) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.desc = "";
        this.targetUrl = "";
        this.subscript = "";
        this.id = id;
        this.category = category;
        this.title = title;
        this.desc = desc;
        this.targetUrl = targetUrl;
        this.subscript = subscript;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        out.write(this.category, 1);
        if (this.title != null) {
            out.write(this.title, 2);
        }
        if (this.desc != null) {
            out.write(this.desc, 3);
        }
        if (this.targetUrl != null) {
            out.write(this.targetUrl, 4);
        }
        // Tag 5 here must match the readString(5, …) call in readFrom; changing one without the
        // other misreads subscript.
        if (this.subscript != null) {
            out.write(this.subscript, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The ints fall back to their current values when absent, since required is false. The
        // strings are replaced by whatever readString returns.
        this.id = in.read(this.id, 0, false);
        this.category = in.read(this.category, 1, false);
        this.title = in.readString(2, false);
        this.desc = in.readString(3, false);
        this.targetUrl = in.readString(4, false);
        this.subscript = in.readString(5, false);
    }
}
