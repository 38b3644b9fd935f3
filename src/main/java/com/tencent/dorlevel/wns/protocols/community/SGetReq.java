/*
 * Describes a paged fetch: a session plus type, start, size and a filter flag, encoded as JCE tags
 * 0 to 4 in field order. writeTo always emits the four int fields and emits the session only when
 * it is set. readFrom reads each tag back, keeping the current value for any int tag that is
 * missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;
    
    public int type = 0;
    public int start = 0;
    public int size = 0;
    public int isFilterDeleted = 0;

    public SGetReq()
    {
    }

    public SGetReq(SUinSession session)
    {
        this.session = session;
    }

    public SGetReq(SUinSession session, int type)
    {
        this.session = session;
        this.type = type;
    }

    public SGetReq(SUinSession session, int type, int start)
    {
        this.session = session;
        this.type = type;
        this.start = start;
    }

    public SGetReq(SUinSession session, int type, int start, int size)
    {
        this.session = session;
        this.type = type;
        this.start = start;
        this.size = size;
    }

    /**
     * Each shorter constructor fills a prefix of these same fields, and the rest keep their zero
     * defaults.
     */
    public SGetReq(SUinSession session, int type, int start, int size,int isFilterDeleted)
    {
        this.session = session;
        this.type = type;
        this.start = start;
        this.size = size;
        this.isFilterDeleted = isFilterDeleted;
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {

        if (null != this.session)
        {
            outputStream.write(this.session, 0);
        }
        // The ints are written even when they are 0, so tags 1 to 4 are always present in the
        // output.
        outputStream.write(this.type, 1);
        outputStream.write(this.start, 2);
        outputStream.write(this.size, 3);
        outputStream.write(this.isFilterDeleted, 4);
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {

        // cache_session gives the decoder the struct type for tag 0. It is set up at class load,
        // so it is ready before any readFrom runs, even though it is declared below.
        this.session = (SUinSession)inputStream.read(cache_session, 0, false);
        this.type = inputStream.read(this.type, 1, false);
        this.start = inputStream.read(this.start, 2, false);
        this.size = inputStream.read(this.size, 3, false);
        this.isFilterDeleted = inputStream.read(this.isFilterDeleted, 4, false);
    }
	
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;

}
