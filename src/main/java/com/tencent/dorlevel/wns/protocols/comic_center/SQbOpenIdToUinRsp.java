/*
 * Carries a reply with a result code, an error message and two optional nested session structures,
 * encoded and decoded under JCE tags 0 to 3. writeTo leaves out any null reference field. readFrom
 * reads every tag as optional, so a reply without one or both sessions still decodes instead of
 * failing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSessionExt;

public final class SQbOpenIdToUinRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errmsg = "";

    public SUidSession session_data_app = null;

    public SUidSessionExt session_data_ext = null;

    public SQbOpenIdToUinRsp()
    {
    }

    public SQbOpenIdToUinRsp( int ret )
    {
        this.ret = ret;
    }

    public SQbOpenIdToUinRsp( int ret, String errmsg )
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQbOpenIdToUinRsp( int ret, String errmsg, SUidSession session_data_app )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
    }

    public SQbOpenIdToUinRsp( int ret, String errmsg, SUidSession session_data_app, SUidSessionExt session_data_ext )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.session_data_app = session_data_app;
        this.session_data_ext = session_data_ext;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        output.write( this.ret, 0 );
        if ( this.errmsg != null )
        {
            output.write( this.errmsg, 1 );
        }
        // The session fields start null, so unless a caller sets them, tags 2 and 3 are absent
        // from the encoded reply.
        if ( this.session_data_app != null )
        {
            output.write( this.session_data_app, 2 );
        }
        if ( this.session_data_ext != null )
        {
            output.write( this.session_data_ext, 3 );
        }
    }

    // Prototype instances that tell the reader which struct types to decode
    static SUidSession cache_session_data_app = new SUidSession();
    static SUidSessionExt cache_session_data_ext = new SUidSessionExt();
    @Override
    public void readFrom( JceInputStream input )
    {
        // The nested reads pass in the static prototypes and cast the result to the matching type.
        // Every instance shares these prototypes, so they must stay unmodified.
        this.ret = input.read( this.ret, 0, false );
        this.errmsg = input.readString( 1, false );
        this.session_data_app = (SUidSession) input.read( cache_session_data_app, 2, false );
        this.session_data_ext = (SUidSessionExt) input.read( cache_session_data_ext, 3, false );
    }
}
