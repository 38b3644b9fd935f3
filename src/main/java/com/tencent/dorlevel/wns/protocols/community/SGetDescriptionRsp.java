/*
 * Response record made of an int code, an error message and a content string, encoded at JCE tags
 * 0, 1 and 2 by writeTo and decoded from the same tags by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDescriptionRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";
    public String content = "";

    public SGetDescriptionRsp() {
    }

    public SGetDescriptionRsp(int ret) {
        this.ret = ret;
    }

    public SGetDescriptionRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetDescriptionRsp(int ret, String errMsg, String content) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.content = content;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        // Both strings are skipped when null, which happens only if a constructor was passed null.
        if (this.errMsg != null) {
            output.write(this.errMsg, 1);
        }
        if (this.content != null) {
            output.write(this.content, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        // Unlike the int read above, readString takes no fallback argument, so the field's earlier
        // value is not carried over when tag 1 is absent.
        this.errMsg = input.readString(1, false);
        this.content = input.readString(2, false);
    }
}
