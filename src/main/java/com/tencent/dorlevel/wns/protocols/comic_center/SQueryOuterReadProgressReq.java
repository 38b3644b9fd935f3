/*
 * Holds a request naming a comic ID and a source number, encoded as JCE tag 0 for the string and
 * tag 1 for the int. Because the string is skipped when null, a null comicID leaves tag 0 out
 * while tag 1 is still written.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryOuterReadProgressReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * @索引为0
     */
    public String comicID = "";

    public int source = 0;

    public SQueryOuterReadProgressReq()
    {
    }

    public SQueryOuterReadProgressReq( String comicID )
    {
        this.comicID = comicID;
    }

    public SQueryOuterReadProgressReq( String comicID, int source )
    {
        this.comicID = comicID;
        this.source = source;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        if ( this.comicID != null )
        {
            output.write( this.comicID, 0 );
        }
        output.write( this.source, 1 );
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        this.comicID = input.readString( 0, false );
        this.source = input.read( this.source, 1, false );
    }
}
