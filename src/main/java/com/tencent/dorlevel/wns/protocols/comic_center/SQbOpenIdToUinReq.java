/*
 * Holds a request with a login type, a token type and five string fields, and moves it to and from
 * the JCE wire format. Callers set the public fields directly or through a constructor. writeTo
 * then encodes each field under a fixed numeric tag, and readFrom decodes the same tags back. The
 * tag numbers are the contract with the peer, so writeTo and readFrom must use matching numbers,
 * and a field's tag cannot change unless the other side changes too.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQbOpenIdToUinReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int login_type = 0;

    public int token_type = 0;

    public String appid = "";

    public String strGuid = "";

    public String strQBID = "";

    public String strID = "";

    public String strToken = "";

    public SQbOpenIdToUinReq()
    {
    }

    /**
     * Each wider constructor sets a longer prefix of the fields in tag order. Fields past that
     * prefix keep their declared defaults, zero or the empty string.
     */
    public SQbOpenIdToUinReq( int login_type )
    {
        this.login_type = login_type;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type )
    {
        this.login_type = login_type;
        this.token_type = token_type;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type, String appid )
    {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type, String appid, String strGuid )
    {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type, String appid, String strGuid, String strQBID )
    {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type, String appid, String strGuid, String strQBID, String strID )
    {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
        this.strID = strID;
    }

    public SQbOpenIdToUinReq( int login_type, int token_type, String appid, String strGuid, String strQBID, String strID, String strToken )
    {
        this.login_type = login_type;
        this.token_type = token_type;
        this.appid = appid;
        this.strGuid = strGuid;
        this.strQBID = strQBID;
        this.strID = strID;
        this.strToken = strToken;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        output.write( this.login_type, 0 );
        output.write( this.token_type, 1 );
        // A null string is not written at all, so it reaches the peer as a missing tag rather than
        // an empty one. For example, with strQBID null the stream carries tags 0, 1, 2, 3, 5 and
        // 6.
        if ( this.appid != null )
        {
            output.write( this.appid, 2 );
        }
        if ( this.strGuid != null )
        {
            output.write( this.strGuid, 3 );
        }
        if ( this.strQBID != null )
        {
            output.write( this.strQBID, 4 );
        }
        if ( this.strID != null )
        {
            output.write( this.strID, 5 );
        }
        if ( this.strToken != null )
        {
            output.write( this.strToken, 6 );
        }
    }

    static int cache_login_type = 0;
    static int cache_token_type = 0;
    @Override
    public void readFrom( JceInputStream input )
    {
        // The current field value is passed as the fallback, so when tag 0 is absent, login_type
        // keeps whatever it held before the call.
        this.login_type = input.read( this.login_type, 0, false );
        this.token_type = input.read( this.token_type, 1, false );
        this.appid = input.readString( 2, false );
        this.strGuid = input.readString( 3, false );
        this.strQBID = input.readString( 4, false );
        this.strID = input.readString( 5, false );
        this.strToken = input.readString( 6, false );
    }
}
