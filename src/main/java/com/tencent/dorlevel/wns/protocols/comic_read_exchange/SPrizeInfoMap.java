/*
 * Wraps a single map from int keys to string values under JCE tag 0. The map is written only when
 * it is non-null and is read back using a static template map.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPrizeInfoMap extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<Integer, String> cache_prizeInfoMap = new HashMap();
    public Map<Integer, String> prizeInfoMap = null;

    static {
        // The one entry gives the decoder the key type (Integer) and the value type (String) it
        // should build for tag 0.
        cache_prizeInfoMap.put(0, "");
    }

    public SPrizeInfoMap() {
    }

    public SPrizeInfoMap(Map<Integer, String> prizeInfoMap) {
        this.prizeInfoMap = prizeInfoMap;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        Map<Integer, String> prizeInfoMap = this.prizeInfoMap;
        if (prizeInfoMap != null) {
            output.write(prizeInfoMap, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.prizeInfoMap = (Map) input.read((Object) cache_prizeInfoMap, 0, false);
    }
}
