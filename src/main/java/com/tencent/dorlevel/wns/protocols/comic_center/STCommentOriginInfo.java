/*
 * Wraps a single name string that an STCommentInfo carries under its tag 17 and converts it to and
 * from JCE under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STCommentOriginInfo extends JceStruct {

    /**
     * 
     * 所属原评论信息
     *
     */
    public String name = "";

    public STCommentOriginInfo() {

    }

    public STCommentOriginInfo(String name) {
        this.name = name;
    }

    /**
     * Omits tag 0 when name is null, and readFrom then reads it back as an optional tag.
     */
    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        if (null != this.name) {
            baseOutputStream.write(this.name, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.name = baseInputStream.readString(0, false);
    }

    private static final long serialVersionUID = 0;
}
