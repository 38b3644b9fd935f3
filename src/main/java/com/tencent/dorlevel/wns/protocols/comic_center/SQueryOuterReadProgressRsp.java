/*
 * Carries the reply to a read-progress query under JCE tags 0 to 7: a result code and message,
 * comic and section identifiers, a section name, a section sequence number and two jump fields.
 * Constructors fill a prefix of these fields in tag order, writeTo encodes them, and readFrom
 * decodes the same tags. The int fields ret and sectionSeq are written unconditionally, while each
 * string is skipped when null. A decoded reply can therefore carry fewer string tags than the
 * struct has fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryOuterReadProgressRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    /**
     * @索引为1错误描述信息
     */
    public String errmsg = "";

    public String comicID = "";

    public String comicSectionId = "";

    public String comicSectionName = "";

    public int sectionSeq = 0;

    public String jumpUrl = "";

    public String jumpSectionId = "";

    public SQueryOuterReadProgressRsp()
    {
    }

    public SQueryOuterReadProgressRsp( int ret )
    {
        this.ret = ret;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg )
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID, String comicSectionId )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
        this.comicSectionId = comicSectionId;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID, String comicSectionId, String comicSectionName )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID, String comicSectionId, String comicSectionName, int sectionSeq )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.sectionSeq = sectionSeq;
    }

    /**
     * Any string passed as null here, or in the widest constructor below, is dropped from the
     * encoded reply rather than sent as empty.
     */
    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID, String comicSectionId, String comicSectionName, int sectionSeq, String jumpUrl )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.sectionSeq = sectionSeq;
        this.jumpUrl = jumpUrl;
    }

    public SQueryOuterReadProgressRsp( int ret, String errmsg, String comicID, String comicSectionId, String comicSectionName, int sectionSeq, String jumpUrl, String jumpSectionId )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.comicID = comicID;
        this.comicSectionId = comicSectionId;
        this.comicSectionName = comicSectionName;
        this.sectionSeq = sectionSeq;
        this.jumpUrl = jumpUrl;
        this.jumpSectionId = jumpSectionId;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        output.write( this.ret, 0 );
        if ( this.errmsg != null )
        {
            output.write( this.errmsg, 1 );
        }
        if ( this.comicID != null )
        {
            output.write( this.comicID, 2 );
        }
        if ( this.comicSectionId != null )
        {
            output.write( this.comicSectionId, 3 );
        }
        if ( this.comicSectionName != null )
        {
            output.write( this.comicSectionName, 4 );
        }
        // sectionSeq sits between string tags 4 and 6 and is written even when zero. A reply built
        // with the three-argument constructor therefore still carries tag 5 with value 0.
        output.write( this.sectionSeq, 5 );
        if ( this.jumpUrl != null )
        {
            output.write( this.jumpUrl, 6 );
        }
        if ( this.jumpSectionId != null )
        {
            output.write( this.jumpSectionId, 7 );
        }
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        // Each int read passes the current value as its fallback, but the string reads take no
        // fallback. An absent string tag therefore does not keep the field's earlier value.
        this.ret = input.read( this.ret, 0, false );
        this.errmsg = input.readString( 1, false );
        this.comicID = input.readString( 2, false );
        this.comicSectionId = input.readString( 3, false );
        this.comicSectionName = input.readString( 4, false );
        // Tag 5 is read with read rather than readString to match the int write in writeTo,
        // because both sides must agree on the type as well as the tag number.
        this.sectionSeq = input.read( this.sectionSeq, 5, false );
        this.jumpUrl = input.readString( 6, false );
        this.jumpSectionId = input.readString( 7, false );
    }
}
