/*
 * Carries a single int result code as JCE tag 0, which writeTo always writes; on read, a missing
 * tag leaves iRet at its current value, which is 0 for a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdvertisingFeedbackRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iRet;

    public AdvertisingFeedbackRsp() {
        this.iRet = 0;
    }

    public AdvertisingFeedbackRsp(int iRet) {
        this.iRet = 0;
        this.iRet = iRet;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iRet, 0);
    }

    @Override
    public void readFrom(JceInputStream payload) {
        this.iRet = payload.read(this.iRet, 0, false);
    }
}
