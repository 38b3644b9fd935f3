/*
 * Wraps a request whose only content is the int field empty, written and read under JCE tag 0. An
 * instance built with no arguments still encodes that tag, since the int is written
 * unconditionally.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryOuterComicSourceListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int empty = 0;

    public SQueryOuterComicSourceListReq()
    {
    }

    public SQueryOuterComicSourceListReq( int empty )
    {
        this.empty = empty;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        output.write( this.empty, 0 );
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        this.empty = input.read( this.empty, 0, false );
    }
}
