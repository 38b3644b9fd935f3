/*
 * Request struct with an optional string under tag 0 and an int type under tag 1, encoded and
 * decoded through the JCE tagged stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPublishCategoryTagReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    static int cache_type = 0;

    public String reserverd = "";
    public int type = 0;

    public SGetPublishCategoryTagReq()
    {
    }

    public SGetPublishCategoryTagReq(String reserverd)
    {
        this.reserverd = reserverd;
    }

    public SGetPublishCategoryTagReq(String reserverd, int type)
    {
        this.reserverd = reserverd;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null reserverd is skipped, so tag 0 is absent on the wire, while type is always
        // written under tag 1.
        if (null != this.reserverd) {
            _os.write(this.reserverd, 0);
        }
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.reserverd = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
    }
}
