/*
 * Describes one ranking list's display settings under JCE tags 0 to 8: its name, comic type,
 * description, icon URL, row and column indices, rank ID, a URL and a list of SSubRankConf
 * entries. It is nested inside SRankListConf at tag 4, so it is written and read as part of that
 * parent's encoding. writeTo always emits the five int fields and skips any null string or a null
 * list. readFrom reads every tag as optional and uses the static one-element list as the type
 * prototype for tag 8.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 排行榜基础信息
 */
public final class SRankListBaseConf extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * 排行榜名称
     */
    public String rankName = "";

    /**
     * 漫画类型
     */
    public int comicType = 0;

    /**
     * 排行榜描述
     */
    public String rankDesc = "";

    /**
     * 头像url
     */
    public String iconUrl = "";

    public int rowIndex = 0;

    public int colIndex = 0;

    public int rankId = 0;

    public String url = "";

    /**
     * Starts null rather than empty, so unless it is set, tag 8 is left out of the encoding
     * entirely.
     */
    public ArrayList<SSubRankConf> subRankConf = null;

    public SRankListBaseConf()
    {
    }

    public SRankListBaseConf( String rankName )
    {
        this.rankName = rankName;
    }

    public SRankListBaseConf( String rankName, int comicType )
    {
        this.rankName = rankName;
        this.comicType = comicType;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl, int rowIndex )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
        this.rowIndex = rowIndex;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl, int rowIndex, int colIndex )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl, int rowIndex, int colIndex, int rankId )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
        this.rankId = rankId;
    }

    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl, int rowIndex, int colIndex, int rankId, String url )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
        this.rankId = rankId;
        this.url = url;
    }

    /**
     * Sets all nine fields in tag order. The list is stored by reference, so changes the caller
     * later makes to it appear in the next writeTo.
     */
    public SRankListBaseConf( String rankName, int comicType, String rankDesc, String iconUrl, int rowIndex, int colIndex, int rankId, String url, ArrayList<SSubRankConf> subRankConf )
    {
        this.rankName = rankName;
        this.comicType = comicType;
        this.rankDesc = rankDesc;
        this.iconUrl = iconUrl;
        this.rowIndex = rowIndex;
        this.colIndex = colIndex;
        this.rankId = rankId;
        this.url = url;
        this.subRankConf = subRankConf;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        if ( this.rankName != null )
        {
            output.write( this.rankName, 0 );
        }
        output.write( this.comicType, 1 );
        if ( this.rankDesc != null )
        {
            output.write( this.rankDesc, 2 );
        }
        if ( this.iconUrl != null )
        {
            output.write( this.iconUrl, 3 );
        }
        // rowIndex, colIndex and rankId go out as tags 4, 5 and 6 even when zero, so a decoder
        // always sees them, while the string tags around them may be missing.
        output.write( this.rowIndex, 4 );
        output.write( this.colIndex, 5 );
        output.write( this.rankId, 6 );
        if ( this.url != null )
        {
            output.write( this.url, 7 );
        }
        if ( this.subRankConf != null )
        {
            output.write( this.subRankConf, 8 );
        }
    }

    /**
     * All instances and all readFrom calls share this list, so nothing should add to it or clear
     * it after the static block runs.
     */
    static ArrayList<SSubRankConf> cache_subRankConf = new ArrayList<SSubRankConf>();

    // One prototype element so the reader knows the list's element type
    static
    {
        SSubRankConf conf = new SSubRankConf();
        cache_subRankConf.add( conf );
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        // Strings are read without a fallback, so decoding into a reused instance does not keep
        // the earlier values of rankName or the other string fields.
        this.rankName = input.readString( 0, false );
        this.comicType = input.read( this.comicType, 1, false );
        this.rankDesc = input.readString( 2, false );
        this.iconUrl = input.readString( 3, false );
        this.rowIndex = input.read( this.rowIndex, 4, false );
        this.colIndex = input.read( this.colIndex, 5, false );
        this.rankId = input.read( this.rankId, 6, false );
        this.url = input.readString( 7, false );
        // The (Object) cast sends the prototype list to the generic read, and the result is cast
        // back. This relies on tag 8 holding a list of SSubRankConf, as writeTo produces.
        this.subRankConf = (ArrayList<SSubRankConf>) input.read( (Object) cache_subRankConf, 8, false );
    }
}
