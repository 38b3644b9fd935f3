/*
 * Carries a serial number string, a long timestamp and a comic id string under JCE tags 0, 1 and
 * 2. All three are required when reading, so an encoding that lacks any of them does not decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDrawVoucherSiteInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public String serialNo = "";

    public long timestamp = 0;

    public String comicId = "";

    public SDrawVoucherSiteInfo()
    {
    }

    public SDrawVoucherSiteInfo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    public SDrawVoucherSiteInfo(String serialNo, long timestamp)
    {
        this.serialNo = serialNo;
        this.timestamp = timestamp;
    }

    public SDrawVoucherSiteInfo(String serialNo, long timestamp, String comicId)
    {
        this.serialNo = serialNo;
        this.timestamp = timestamp;
        this.comicId = comicId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each field is written with no null check, matching the required reads below, and the tag
        // order 0, 1, 2 must stay in step with readFrom.
        _os.write(this.serialNo, 0);
        _os.write(this.timestamp, 1);
        _os.write(this.comicId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.serialNo = _is.readString(0, true);

        this.timestamp = _is.read(this.timestamp, 1, true);

        this.comicId = _is.readString(2, true);
    }
}
