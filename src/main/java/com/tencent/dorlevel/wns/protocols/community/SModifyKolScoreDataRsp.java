/*
 * Response with an int ret under tag 0 and an errMsg string under tag 1 for JCE. Its tag layout is
 * the same as the merge and score-mark responses here, so the same bytes decode into any of them.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModifyKolScoreDataRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errMsg = "";

    public SModifyKolScoreDataRsp(int ret) {
        this.ret = ret;
    }

    public SModifyKolScoreDataRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SModifyKolScoreDataRsp() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // ret is always written; errMsg is written only when non-null.
        outputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            outputStream.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errMsg = inputStream.readString(1, false);
    }
}
