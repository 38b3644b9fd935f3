package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-field struct: mapDanmuArray travels under tag 0 in both writeTo and readFrom.
 */
public final class SUserDanmuMap extends O0000Oo0 {
    static Map<Long, ArrayList<SDanmuContent>> cache_mapDanmuArray;
    private static final long serialVersionUID = 0;
    public Map<Long, ArrayList<SDanmuContent>> mapDanmuArray = null;

    static {
        // Shared sample handed to every readFrom call, nested as map to list to one default
        // SDanmuContent. It is static, so it should not be modified.
        ArrayList<SDanmuContent> cache_mapDanmuArray_element = new ArrayList();
        cache_mapDanmuArray_element.add(new SDanmuContent());
        cache_mapDanmuArray = new HashMap();
        cache_mapDanmuArray.put(Long.valueOf(0), cache_mapDanmuArray_element);
    }

    public SUserDanmuMap() {
    }

    public SUserDanmuMap(Map<Long, ArrayList<SDanmuContent>> mapDanmuArray) {
        this.mapDanmuArray = mapDanmuArray;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null map writes nothing for tag 0.
        if (this.mapDanmuArray != null) {
            _os.O000000o(this.mapDanmuArray, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.mapDanmuArray = (Map) _is.O000000o((Object) cache_mapDanmuArray, 0, false);
    }
}
