/*
 * Describes a subscribed tag entry and serializes it as a JCE struct. The entry holds a name, an
 * icon link, a new-topic count, a subscriber count and a detail link. Wire tags follow the
 * constructor parameter order rather than field declaration order: tagName is tag 0, iconUrl tag
 * 1, the two counts tags 2 and 3, and tagDetailUrl tag 4. writeTo and readFrom must keep this
 * mapping in step.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STTagSubscribeItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long newTopicCount = 0;
    public long tagSubscribeUserCount = 0;
    public String iconUrl = "";
    public String tagName = "";
    public String tagDetailUrl = "";

    public STTagSubscribeItem() {
    }

    /**
     * Constructors take tagName and iconUrl before the counts, matching the tag order; fields left
     * out keep their empty or zero initializers.
     */
    public STTagSubscribeItem(String tagName) {
        this.tagName = tagName;
    }

    public STTagSubscribeItem(String tagName, String iconUrl) {
        this.tagName = tagName;
        this.iconUrl = iconUrl;
    }

    public STTagSubscribeItem(String tagName, String iconUrl, long newTopicCount) {
        this.tagName = tagName;
        this.iconUrl = iconUrl;
        this.newTopicCount = newTopicCount;
    }

    public STTagSubscribeItem(String tagName, String iconUrl, long newTopicCount, long tagSubscribeUserCount) {
        this.tagName = tagName;
        this.iconUrl = iconUrl;
        this.newTopicCount = newTopicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
    }

    public STTagSubscribeItem(String tagName, String iconUrl, long newTopicCount, long tagSubscribeUserCount, String tagDetailUrl) {
        this.tagName = tagName;
        this.iconUrl = iconUrl;
        this.newTopicCount = newTopicCount;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagDetailUrl = tagDetailUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings at tags 0, 1 and 4 are skipped; the two counts are always written, even
        // when zero.
        if (this.tagName != null) {
            jceOutputStream.write(this.tagName, 0);
        }
        if (this.iconUrl != null) {
            jceOutputStream.write(this.iconUrl, 1);
        }
        jceOutputStream.write(this.newTopicCount, 2);
        jceOutputStream.write(this.tagSubscribeUserCount, 3);
        if (this.tagDetailUrl != null) {
            jceOutputStream.write(this.tagDetailUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tagName = jceInputStream.readString(0, false);
        this.iconUrl = jceInputStream.readString(1, false);
        // The counts fall back to their current values if tag 2 or 3 is missing, while the string
        // fields take whatever readString returns.
        this.newTopicCount = jceInputStream.read(this.newTopicCount, 2, false);
        this.tagSubscribeUserCount = jceInputStream.read(this.tagSubscribeUserCount, 3, false);
        this.tagDetailUrl = jceInputStream.readString(4, false);
    }
}
