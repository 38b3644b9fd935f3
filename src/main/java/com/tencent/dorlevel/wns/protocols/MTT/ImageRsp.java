package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A reply holding a single int. Field 0 is always written and read with the flag true.
 */
public final class ImageRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iRspPicSize = 0;

    public ImageRsp() {
    }

    public ImageRsp(int iRspPicSize) {
        this.iRspPicSize = iRspPicSize;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iRspPicSize, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.iRspPicSize = in.O000000o(this.iRspPicSize, 0, true);
    }
}
