package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one Long-to-String map under tag 0. The default constructor leaves it null, and a null map
 * is not written.
 */
public final class SSubModuleIndexItem
        extends O0000Oo0 {
    static Map<Long, String> cache_mapKey = new HashMap();
    private static final long serialVersionUID = 0L;
    public Map<Long, String> mapKey = null;

    static
    {
        // Sample entry so the read call sees a String value type. The map is shared by all
        // instances, so leave it unchanged.
        cache_mapKey.put(Long.valueOf(0L), "");
    }

    public SSubModuleIndexItem() {}

    public SSubModuleIndexItem(Map<Long, String> mapKey)
    {
        this.mapKey = mapKey;
    }

    @Override
    public void readFrom(O0000O0o_2 input)
    {
        this.mapKey = ((Map)input.O000000o((Object) cache_mapKey, 0, false));
    }

    @Override
    public void writeTo(O0000OOo output)
    {
        if (this.mapKey != null) {
            output.O000000o(this.mapKey, 0);
        }
    }
}
