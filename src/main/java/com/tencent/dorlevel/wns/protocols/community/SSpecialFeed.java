/*
 * Wraps a single feed_id string at JCE tag 0, which is read as optional and written only when it
 * is not null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSpecialFeed extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String feed_id;

    /**
     * feed_id defaults to an empty string, so a feed built with no arguments still writes tag 0.
     */
    public SSpecialFeed() {
        this.feed_id = "";
    }

    public SSpecialFeed(String feed_id) {
        this.feed_id = "";
        this.feed_id = feed_id;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        this.feed_id = in.readString(0, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        String feed_id = this.feed_id;
        if (feed_id != null) {
            out.write(feed_id, 0);
        }
    }
}
