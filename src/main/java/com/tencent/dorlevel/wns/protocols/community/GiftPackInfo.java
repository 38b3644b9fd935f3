/*
 * Two counts, boWanNum and voucherNum, carried as JCE tags 0 and 1. writeTo writes both
 * unconditionally, and readFrom reads both back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GiftPackInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int boWanNum = 0;
    public int voucherNum = 0;

    public GiftPackInfo()
    {
    }

    public GiftPackInfo(int boWanNum)
    {
        this.boWanNum = boWanNum;
    }

    public GiftPackInfo(int boWanNum, int voucherNum)
    {
        this.boWanNum = boWanNum;
        this.voucherNum = voucherNum;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.boWanNum, 0);
        _os.write(this.voucherNum, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // A missing tag leaves that count unchanged, for example 0 on a new instance.
        this.boWanNum = _is.read(this.boWanNum, 0, false);

        this.voucherNum = _is.read(this.voucherNum, 1, false);
    }
}
