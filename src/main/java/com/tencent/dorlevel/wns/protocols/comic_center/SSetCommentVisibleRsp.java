/*
 * Holds a reply of an integer code at tag 0 and an error text at tag 1, encoded with JCE. The code
 * is always written and the text only when non-null, and both tags are optional on reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetCommentVisibleRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SSetCommentVisibleRsp() {
    }

    public SSetCommentVisibleRsp(int ret) {
        this.ret = ret;
    }

    public SSetCommentVisibleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            output.write(errorMessage, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current ret value is the fallback for a missing tag 0, so a new instance keeps 0
        // when the sender omits it.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
    }
}
