/*
 * Wraps a map from long ids to SComicCommonItem under tag 0, written only when the map is non-null
 * and read as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SComicCommonItemWrap extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Its one entry, key 0 with an empty item, tells the JCE reader the key and value types for
     * tag 0.
     */
    static Map<Long, SComicCommonItem> cache_mapItem = new HashMap();
    public Map<Long, SComicCommonItem> mapItem;

    static {
        Long key = Long.valueOf(0);
        cache_mapItem.put(key, new SComicCommonItem());
    }

    public SComicCommonItemWrap() {
        this.mapItem = null;
    }

    public SComicCommonItemWrap(Map<Long, SComicCommonItem> mapItem) {
        this.mapItem = null;
        this.mapItem = mapItem;
    }

    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.mapItem != null) {
            oOutputStream.write(this.mapItem, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.mapItem = (Map) oInputStream.read(cache_mapItem, 0, false);
    }
}
