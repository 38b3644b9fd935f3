/*
 * Carries one int, iRspPicSize, under tag 0 in the Jce format; it is always written and read back
 * as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ImageRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iRspPicSize = 0;

    public ImageRsp() {
    }

    public ImageRsp(int iRspPicSize) {
        this.iRspPicSize = iRspPicSize;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iRspPicSize, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iRspPicSize = in.read(this.iRspPicSize, 0, true);
    }
}
