/*
 * Describes one ranking list configuration under JCE tags 0 to 6: an ID, start and end timestamps,
 * a list of item strings, the nested SRankListBaseConf, and the ints isValid and isPublish.
 * writeTo emits the five int fields every time and skips the list and the nested struct when they
 * are null. readFrom reads every tag as optional. baseConf is encoded as a whole struct under tag
 * 4, so its own tags 0 to 8 live inside that value and do not clash with this struct's tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 排行榜配置
 */
public final class SRankListConf extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * 配置ID
     */
    public int confId = 0;

    /**
     * 开始时间
     */
    public int startTimestamp = 0;

    /**
     * 结束时间
     */
    public int endTimestamp = 0;

    /**
     * Starts null, so tag 3 is omitted unless a list is assigned. An empty list is still written
     * as tag 3 with no elements.
     */
    public ArrayList<String> items = null;

    /**
     * 排行榜相关信息
     */
    public SRankListBaseConf baseConf = null;

    public int isValid = 0;

    public int isPublish = 0;

    public SRankListConf()
    {
    }

    public SRankListConf( int confId )
    {
        this.confId = confId;
    }

    public SRankListConf( int confId, int startTimestamp )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
    }

    public SRankListConf( int confId, int startTimestamp, int endTimestamp )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public SRankListConf( int confId, int startTimestamp, int endTimestamp, ArrayList<String> items )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.items = items;
    }

    public SRankListConf( int confId, int startTimestamp, int endTimestamp, ArrayList<String> items, SRankListBaseConf baseConf )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.items = items;
        this.baseConf = baseConf;
    }

    public SRankListConf( int confId, int startTimestamp, int endTimestamp, ArrayList<String> items, SRankListBaseConf baseConf, int isValid )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.items = items;
        this.baseConf = baseConf;
        this.isValid = isValid;
    }

    public SRankListConf( int confId, int startTimestamp, int endTimestamp, ArrayList<String> items, SRankListBaseConf baseConf, int isValid, int isPublish )
    {
        this.confId = confId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.items = items;
        this.baseConf = baseConf;
        this.isValid = isValid;
        this.isPublish = isPublish;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        // The timestamps are plain ints written as given, and nothing here checks that
        // startTimestamp is not after endTimestamp.
        output.write( this.confId, 0 );
        output.write( this.startTimestamp, 1 );
        output.write( this.endTimestamp, 2 );
        if ( this.items != null )
        {
            output.write( this.items, 3 );
        }
        if ( this.baseConf != null )
        {
            output.write( this.baseConf, 4 );
        }
        output.write( this.isValid, 5 );
        output.write( this.isPublish, 6 );
    }

    /**
     * cache_items gets one empty string as its element sample, and cache_baseConf is created in
     * the block below. Both are set during class initialization, before any readFrom can run.
     */
    static ArrayList<String> cache_items = new ArrayList<String>();
    static SRankListBaseConf cache_baseConf;
    // Prototypes that tell the reader which types to decode
    static
    {
        cache_items.add( "" );
        cache_baseConf = new SRankListBaseConf();
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        this.confId = input.read( this.confId, 0, false );
        this.startTimestamp = input.read( this.startTimestamp, 1, false );
        this.endTimestamp = input.read( this.endTimestamp, 2, false );
        this.items = (ArrayList<String>) input.read( (Object) cache_items, 3, false );
        // The nested struct's own readFrom decodes its tags 0 to 8, including its sub-rank list.
        this.baseConf = (SRankListBaseConf) input.read( cache_baseConf, 4, false );
        this.isValid = input.read( this.isValid, 5, false );
        this.isPublish = input.read( this.isPublish, 6, false );
    }
}
