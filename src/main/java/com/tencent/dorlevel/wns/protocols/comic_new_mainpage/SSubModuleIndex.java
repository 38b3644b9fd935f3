/*
 * Groups two maps keyed by long as a JCE struct: tag 0 maps keys to strings and tag 1 maps keys to
 * SSubModuleIndexItem structs. Both fields start as null and writeTo emits each one only when it
 * is set, so a default instance writes no fields. readFrom treats both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SSubModuleIndex
        extends JceStruct {
    /**
     * Static templates whose single entries give the reader the key and value types for tags 0 and
     * 1.
     */
    static Map<Long, String> cache_mapIdcKey = new HashMap();
    static Map<Long, SSubModuleIndexItem> cache_mapItem = new HashMap();
    private static final long serialVersionUID = 0L;
    public Map<Long, String> mapIdcKey = null;
    public Map<Long, SSubModuleIndexItem> mapItem = null;

    static
    {
        cache_mapIdcKey.put(Long.valueOf(0L), "");
        cache_mapItem.put(Long.valueOf(0L), new SSubModuleIndexItem());
    }

    public SSubModuleIndex() {}

    public SSubModuleIndex(Map<Long, String> mapIdcKey)
    {
        this.mapIdcKey = mapIdcKey;
    }

    public SSubModuleIndex(Map<Long, String> mapIdcKey, Map<Long, SSubModuleIndexItem> mapItem)
    {
        this.mapIdcKey = mapIdcKey;
        this.mapItem = mapItem;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        this.mapIdcKey = ((Map)input.read((Object) cache_mapIdcKey, 0, false));
        this.mapItem = ((Map)input.read((Object) cache_mapItem, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if (this.mapIdcKey != null) {
            output.write(this.mapIdcKey, 0);
        }
        if (this.mapItem != null) {
            output.write(this.mapItem, 1);
        }
    }
}
