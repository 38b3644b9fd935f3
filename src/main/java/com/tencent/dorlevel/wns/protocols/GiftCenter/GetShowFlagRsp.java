/*
 * Response to the show-flag call, carrying one int under JCE tag 0 that writeTo always writes and
 * readFrom reads as optional.
 */
package com.tencent.dorlevel.wns.protocols.GiftCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowFlagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int showFlag = 0;

    public GetShowFlagRsp() {
    }

    public GetShowFlagRsp(int showFlag) {
        this.showFlag = showFlag;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.showFlag, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value is passed as the default for this optional read.
        this.showFlag = in.read(this.showFlag, 0, false);
    }
}
