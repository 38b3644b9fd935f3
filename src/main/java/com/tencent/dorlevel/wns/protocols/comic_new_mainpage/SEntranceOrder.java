/*
 * Wraps a map from int keys to SEntranceBrief records as JCE tag 0. writeTo omits the tag when the
 * map is null, and readFrom decodes it back.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SEntranceOrder extends JceStruct {
    static Map<Integer, SEntranceBrief> cache_mapSEntranceBrief = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<Integer, SEntranceBrief> mapSEntranceBrief = null;

    static {
        // The one placeholder entry gives the reader the key and value types, so entries decode as
        // SEntranceBrief structs.
        cache_mapSEntranceBrief.put(Integer.valueOf(0), new SEntranceBrief());
    }

    public SEntranceOrder() {
    }

    public SEntranceOrder(Map<Integer, SEntranceBrief> mapSEntranceBrief) {
        this.mapSEntranceBrief = mapSEntranceBrief;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.mapSEntranceBrief != null) {
            out.write(this.mapSEntranceBrief, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.mapSEntranceBrief = (Map) in.read((Object) cache_mapSEntranceBrief, 0, false);
    }
}
