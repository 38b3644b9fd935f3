/*
 * Encodes a request naming a session, a dissid string and an only_playable flag as JCE tags 0, 1
 * and 2, with readFrom reading the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSongSheetDetailReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;
    public String dissid = "";
    /**
     * Unlike every other int field in these structs, this one starts at 1, so the no-argument and
     * shorter constructors send 1 unless it is set.
     */
    public int only_playable = 1;

    public SGetSongSheetDetailReq()
    {
    }

    public SGetSongSheetDetailReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetSongSheetDetailReq(SUinSession session, String dissid)
    {
        this.session = session;
        this.dissid = dissid;
    }

    public SGetSongSheetDetailReq(SUinSession session, String dissid, int only_playable)
    {
        this.session = session;
        this.dissid = dissid;
        this.only_playable = only_playable;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {

        if (null != this.session)
        {
            outputStream.write(this.session, 0);
        }

        if (null != this.dissid)
        {
            outputStream.write(this.dissid, 1);
        }
        outputStream.write(this.only_playable, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.session = (SUinSession)inputStream.read(cache_session, 0, false);
        this.dissid = inputStream.readString(1, false);
        // If tag 2 is absent the current value is kept, so a freshly built object decodes to 1,
        // not 0.
        this.only_playable = inputStream.read(this.only_playable, 2, false);
    }	
    static SUinSession cache_session = new SUinSession();

}
