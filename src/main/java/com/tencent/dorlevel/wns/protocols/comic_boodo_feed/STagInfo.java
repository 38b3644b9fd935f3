/*
 * Describes one tag (tagName, tagId, type, category and jumpUrl) as a JCE struct whose five fields
 * are all mandatory on the wire. writeTo emits tags 0 to 4 with no null checks, and readFrom reads
 * them back in the same order with the required flag set.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagInfo extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int category = 0;
    public String jumpUrl = "";
    public String tagName = "";
    public int tagId = 0;
    public int type = 0;

    public STagInfo() {
    }

    public STagInfo(String tagName) {
        this.tagName = tagName;
    }

    public STagInfo(String tagName, int tagId) {
        this.tagName = tagName;
        this.tagId = tagId;
    }

    public STagInfo(String tagName, int tagId, int type) {
        this.tagName = tagName;
        this.tagId = tagId;
        this.type = type;
    }

    public STagInfo(String tagName, int tagId, int type, int category) {
        this.tagName = tagName;
        this.tagId = tagId;
        this.type = type;
        this.category = category;
    }

    public STagInfo(String tagName, int tagId, int type, int category, String jumpUrl) {
        this.tagName = tagName;
        this.tagId = tagId;
        this.type = type;
        this.category = category;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Both strings are written without a null check, so callers keep tagName and jumpUrl
        // non-null before writing, for example by relying on their empty-string defaults.
        output.write(this.tagName, 0);
        output.write(this.tagId, 1);
        output.write(this.type, 2);
        output.write(this.category, 3);
        output.write(this.jumpUrl, 4);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Passing true makes each read required: a stream lacking any of tags 0 to 4 makes the
        // decode fail instead of falling back to defaults.
        this.tagName = input.readString(0, true);
        this.tagId = input.read(this.tagId, 1, true);
        this.type = input.read(this.type, 2, true);
        this.category = input.read(this.category, 3, true);
        this.jumpUrl = input.readString(4, true);
    }
}
