/*
 * Encodes a request of a session and two ints, type and bgmItemPageSize, as JCE tags 0, 1 and 2,
 * and decodes those tags back in readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetSoundAndBGMClassifyReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;
    
    public int type = 0;
    
    public int bgmItemPageSize = 0;

    public SGetSoundAndBGMClassifyReq()
    {
    }

    public SGetSoundAndBGMClassifyReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetSoundAndBGMClassifyReq(SUinSession session, int type)
    {
        this.session = session;
        this.type = type;
    }

    public SGetSoundAndBGMClassifyReq(SUinSession session, int type, int bgmItemPageSize)
    {
        this.session = session;
        this.type = type;
        this.bgmItemPageSize = bgmItemPageSize;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {

        if (null != this.session)
        {
            outputStream.write(this.session, 0);
        }
        outputStream.write(this.type, 1);
        // Both ints are written even when they are zero, so the reader always finds tags 1 and 2.
        outputStream.write(this.bgmItemPageSize, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        this.session = (SUinSession)inputStream.read(cache_session, 0, false);
        // A missing int tag leaves the field at its prior value, since each read passes the
        // current value as the fallback.
        this.type = inputStream.read(this.type, 1, false);
        this.bgmItemPageSize = inputStream.read(this.bgmItemPageSize, 2, false);
    }	
    /**
     * Type template for tag 0, built at class load.
     */
    static SUinSession cache_session = new SUinSession();

}
