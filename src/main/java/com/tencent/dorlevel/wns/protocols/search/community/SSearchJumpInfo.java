/*
 * Pairs a jump type code with a jump URL and encodes them under JCE tags 0 and 1, both optional on
 * read.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchJumpInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int jumpType = 0;
    public String jumpUrl = "";

    public SSearchJumpInfo() {
    }

    public SSearchJumpInfo(int jumpType) {
        this.jumpType = jumpType;
    }

    public SSearchJumpInfo(int jumpType, String jumpUrl) {
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.jumpType, 0);
        // A null jumpUrl leaves tag 1 out; the default empty string is still written.
        if (this.jumpUrl != null) {
            stream.write(this.jumpUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // jumpType passes its current value as the fallback when tag 0 is absent.
        this.jumpType = stream.read(this.jumpType, 0, false);
        this.jumpUrl = stream.readString(1, false);
    }
}
