/*
 * Wraps a single Long-to-String map as tag 0 of a JCE struct; mapId starts null, so a default
 * instance writes nothing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SId2Category extends JceStruct {

    private static final long serialVersionUID = 0L;
    public Map<Long, String> mapId;
    static Map<Long, String> cache_mapId;

    public SId2Category() {
        this.mapId = null;
    }

    public SId2Category(Map<Long, String> mapId) {
        this.mapId = null;
        this.mapId = mapId;
    }

    static {
        // This shared one-entry map is handed to the stream's read call in readFrom so the decoder
        // can see the key and value types from its entry.
        cache_mapId = new HashMap();
        cache_mapId.put(0L, "");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.mapId != null) {
            jceOutputStream.write((Map) this.mapId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.mapId = (Map) jceInputStream.read((Object) cache_mapId, 0, false);
    }
}
