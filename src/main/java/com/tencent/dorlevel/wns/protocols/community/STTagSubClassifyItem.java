/*
 * Describes a tag as shown in a sub-classification list and serializes it as a JCE struct. It
 * holds the tag's name, topic count, subscriber count, subscription status and two links. writeTo
 * writes the six fields under tags 0 to 5 in declaration order, and readFrom reads them back under
 * the same tags, so the tag numbers are the wire contract between the two. Strings are left out of
 * the output when null, while the three numeric fields are always present.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STTagSubClassifyItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String tagName = "";
    public long topicCount = 0;
    public long tagSubscribeUserCount = 0;
    public int tagSubscribeStatus = 0;
    public String iconUrl = "";
    public String tagDetailUrl = "";

    public STTagSubClassifyItem() {
    }

    /**
     * Each constructor fills a leading run of the fields, tagName first. For example, new
     * STTagSubClassifyItem("x", 5) leaves tagSubscribeUserCount at 0 and both links as empty
     * strings.
     */
    public STTagSubClassifyItem(String tagName) {
        this.tagName = tagName;
    }

    public STTagSubClassifyItem(String tagName, long topicCount) {
        this.tagName = tagName;
        this.topicCount = topicCount;
    }

    public STTagSubClassifyItem(String tagName, long topicCount, long tagSubscribeUserCount) {
        this.tagName = tagName;
        this.topicCount = topicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
    }

    public STTagSubClassifyItem(String tagName, long topicCount, long tagSubscribeUserCount, int tagSubscribeStatus) {
        this.tagName = tagName;
        this.topicCount = topicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = tagSubscribeStatus;
    }

    public STTagSubClassifyItem(String tagName, long topicCount, long tagSubscribeUserCount, int tagSubscribeStatus, String iconUrl) {
        this.tagName = tagName;
        this.topicCount = topicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = tagSubscribeStatus;
        this.iconUrl = iconUrl;
    }

    public STTagSubClassifyItem(String tagName, long topicCount, long tagSubscribeUserCount, int tagSubscribeStatus, String iconUrl, String tagDetailUrl) {
        this.tagName = tagName;
        this.topicCount = topicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = tagSubscribeStatus;
        this.iconUrl = iconUrl;
        this.tagDetailUrl = tagDetailUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Only non-null strings are written; the counts and status at tags 1 to 3 go out
        // unconditionally.
        if (this.tagName != null) {
            jceOutputStream.write(this.tagName, 0);
        }
        jceOutputStream.write(this.topicCount, 1);
        jceOutputStream.write(this.tagSubscribeUserCount, 2);
        jceOutputStream.write(this.tagSubscribeStatus, 3);
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 4);
        }
        if (this.tagDetailUrl != null) {
            jceOutputStream.write(this.tagDetailUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 1, 2 or 3 leaves that numeric field as it was, since its current value is
        // the fallback. The string fields are always replaced by what readString returns.
        this.tagName = jceInputStream.readString(0, false);
        this.topicCount = jceInputStream.read(this.topicCount, 1, false);
        this.tagSubscribeUserCount = jceInputStream.read(this.tagSubscribeUserCount, 2, false);
        this.tagSubscribeStatus = jceInputStream.read(this.tagSubscribeStatus, 3, false);
        this.iconUrl = jceInputStream.readString(4, false);
        this.tagDetailUrl = jceInputStream.readString(5, false);
    }
}
