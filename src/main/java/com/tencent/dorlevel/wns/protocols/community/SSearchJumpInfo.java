/*
 * Pairs a jump type code with a target URL as a JCE struct, written and read under tags 0 and 1,
 * both optional on decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchJumpInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int jumpType = 0;
    public String jumpUrl = "";

    public SSearchJumpInfo() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.jumpType, 0);
        String jumpUrl = this.jumpUrl;
        // A null jumpUrl drops tag 1 from the output; decoding a payload without tag 1 sets
        // jumpUrl to null, not "".
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag 0 leaves jumpType at its current value, which is 0 on a fresh object.
        this.jumpType = jceInputStream.read(this.jumpType, 0, false);
        this.jumpUrl = jceInputStream.readString(1, false);
    }

    public SSearchJumpInfo(int jumpType) {
        this.jumpType = jumpType;
    }

    public SSearchJumpInfo(int jumpType, String jumpUrl) {
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
    }
}
