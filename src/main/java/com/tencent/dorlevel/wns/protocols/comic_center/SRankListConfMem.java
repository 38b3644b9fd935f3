/*
 * Wraps a map from Integer keys to SRankListConf values, written and read as a single JCE field
 * under tag 0. A null map is left out on write.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置详细内容
 */
public final class SRankListConfMem extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public Map<Integer,SRankListConf> mapRankListConfs = null;

    public SRankListConfMem()
    {
    }

    public SRankListConfMem( Map<Integer,SRankListConf> mapRankListConfs )
    {
        this.mapRankListConfs = mapRankListConfs;
    }

    @Override
    public void writeTo( JceOutputStream output )
    {
        if ( this.mapRankListConfs != null )
        {
            output.write( this.mapRankListConfs, 0 );
        }
    }

    /**
     * Every readFrom call shares this map. The entry with key 0 is only a type sample, and
     * removing it leaves the reader nothing to take the key and value types from.
     */
    static Map<Integer, SRankListConf> cache_mapRankListConfs = new HashMap<Integer, SRankListConf>();

    // One prototype entry so the reader knows the map's key and value types
    static
    {
        Integer key = 0;
        SRankListConf conf = new SRankListConf();
        cache_mapRankListConfs.put( key, conf );
    }

    @Override
    public void readFrom( JceInputStream input )
    {
        this.mapRankListConfs = (Map<Integer, SRankListConf>) input.read( (Object) cache_mapRankListConfs, 0, false );
    }
}
