/*
 * Holds one map from Long keys to lists of SDanmuContent and converts it to and from the JCE
 * binary format under tag 0, using a static sample map on every decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SUserDanmuMap extends JceStruct {
    /**
     * Sample built once at class load with key 0 mapped to a one-element list and shared by all
     * instances; it shows the reader the key, list and element types to decode.
     */
    static Map<Long, ArrayList<SDanmuContent>> cache_mapDanmuArray;
    private static final long serialVersionUID = 0;
    public Map<Long, ArrayList<SDanmuContent>> mapDanmuArray = null;

    static {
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
    public void writeTo(JceOutputStream _os) {
        // A null map is not written, so tag 0 is absent from the output.
        if (this.mapDanmuArray != null) {
            _os.write(this.mapDanmuArray, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapDanmuArray = (Map) _is.read((Object) cache_mapDanmuArray, 0, false);
    }
}
