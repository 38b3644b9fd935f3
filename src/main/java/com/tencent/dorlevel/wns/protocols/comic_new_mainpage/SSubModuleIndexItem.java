/*
 * Wraps a single map from long to string as a JCE struct under tag 0; the field starts as null and
 * is written only once it is set.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SSubModuleIndexItem
        extends JceStruct {
    /**
     * The template entry, key 0 mapped to an empty string, tells the reader the map's key and
     * value types when it decodes tag 0.
     */
    static Map<Long, String> cache_mapKey = new HashMap();
    private static final long serialVersionUID = 0L;
    public Map<Long, String> mapKey = null;

    static
    {
        cache_mapKey.put(Long.valueOf(0L), "");
    }

    public SSubModuleIndexItem() {}

    public SSubModuleIndexItem(Map<Long, String> mapKey)
    {
        this.mapKey = mapKey;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        this.mapKey = ((Map)input.read((Object) cache_mapKey, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if (this.mapKey != null) {
            output.write(this.mapKey, 0);
        }
    }
}
