/*
 * Holds two int values, advRemain and getReadTicket, and an optional nested SReadTicket, under JCE
 * tags 0, 1 and 2. The two ints are always written and are required on read. The nested struct is
 * written only when it is non-null, and it is read as optional through a static SReadTicket
 * prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAwardingInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int advRemain = 0;

    public int getReadTicket = 0;

    public SReadTicket readTicketInfo = null;

    public SAwardingInfo()
    {
    }

    public SAwardingInfo(int advRemain)
    {
        this.advRemain = advRemain;
    }

    public SAwardingInfo(int advRemain, int getReadTicket)
    {
        this.advRemain = advRemain;
        this.getReadTicket = getReadTicket;
    }

    public SAwardingInfo(int advRemain, int getReadTicket, SReadTicket readTicketInfo)
    {
        this.advRemain = advRemain;
        this.getReadTicket = getReadTicket;
        this.readTicketInfo = readTicketInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.advRemain, 0);
        _os.write(this.getReadTicket, 1);
        if (null != this.readTicketInfo) {
            _os.write(this.readTicketInfo, 2);
        }
    }

    /**
     * Static prototype created once at class load; readFrom passes it so the decoder knows tag 2
     * holds an SReadTicket.
     */
    static SReadTicket cache_readTicketInfo;

    static 
    {
        cache_readTicketInfo = new SReadTicket();
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.advRemain = _is.read(this.advRemain, 0, true);

        this.getReadTicket = _is.read(this.getReadTicket, 1, true);

        this.readTicketInfo = ((SReadTicket)_is.read(cache_readTicketInfo, 2, false));
    }
}
