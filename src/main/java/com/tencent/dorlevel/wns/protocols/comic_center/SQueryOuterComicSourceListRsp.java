/*
 * Carries a reply with a result code, an error message and a list of SOuterSourceInfo entries,
 * encoded under JCE tags 0, 1 and 2. The list starts null, and writeTo leaves tag 2 out in that
 * case. An empty ArrayList therefore reaches the peer as a tag with no elements, while a null one
 * does not appear at all.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryOuterComicSourceListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    /**
     * @索引为1错误描述信息
     */
    public String errmsg = "";

    /**
     * @索引为2拉 取返回数据
     */
    public ArrayList<SOuterSourceInfo> data = null;

    public SQueryOuterComicSourceListRsp()
    {
    }

    public SQueryOuterComicSourceListRsp( int ret )
    {
        this.ret = ret;
    }

    public SQueryOuterComicSourceListRsp( int ret, String errmsg )
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SQueryOuterComicSourceListRsp( int ret, String errmsg, ArrayList<SOuterSourceInfo> data )
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.data = data;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        output.write( this.ret, 0 );
        if ( this.errmsg != null )
        {
            output.write( this.errmsg, 1 );
        }
        if ( this.data != null )
        {
            output.write( this.data, 2 );
        }
    }

    /**
     * Every instance and every readFrom call share this list, so the single element added below
     * must not be removed.
     */
    static ArrayList<SOuterSourceInfo> cache_data = new ArrayList<SOuterSourceInfo>();

    // One prototype element so the reader knows the list's element type
    static
    {
        SOuterSourceInfo info = new SOuterSourceInfo();
        cache_data.add( info );
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        this.ret = input.read( this.ret, 0, false );
        this.errmsg = input.readString( 1, false );
        this.data = (ArrayList<SOuterSourceInfo>) input.read( (Object) cache_data, 2, false );
    }
}
