/*
 * Response holding a count, a tag string and a tagType as JCE tags 0, 1 and 2. count and tagType
 * are always written, and tag is written only when non-null. All three are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityBigTagInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int count = 0;
    public String tag = "";
    /**
     * Starts at 1 rather than 0. readFrom passes the current value as the fallback, so a fresh
     * instance that decodes a message without tag 2 keeps tagType 1.
     */
    public long tagType = 1;

    public SGetCommunityBigTagInfoRsp() {
    }

    public SGetCommunityBigTagInfoRsp(int count) {
        this.count = count;
    }

    public SGetCommunityBigTagInfoRsp(int count, String tag) {
        this.count = count;
        this.tag = tag;
    }

    public SGetCommunityBigTagInfoRsp(int count, String tag, long tagType) {
        this.count = count;
        this.tag = tag;
        this.tagType = tagType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.count, 0);
        if (this.tag != null) {
            out.write(this.tag, 1);
        }
        // tagType is a long, so it is written and read at long width under tag 2.
        out.write(this.tagType, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.count = in.read(this.count, 0, false);
        this.tag = in.readString(1, false);
        this.tagType = in.read(this.tagType, 2, false);
    }
}
