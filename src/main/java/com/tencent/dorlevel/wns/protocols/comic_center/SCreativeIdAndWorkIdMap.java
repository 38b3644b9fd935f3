/*
 * Carries one map from string ids to string ids under tag 0, decoded through a static template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SCreativeIdAndWorkIdMap extends JceStruct {
    static Map<String, String> cache_idMap;
    private static final long serialVersionUID = 0;
    public Map<String, String> idMap = null;

    public SCreativeIdAndWorkIdMap() {
    }

    public SCreativeIdAndWorkIdMap(Map<String, String> idMap) {
        this.idMap = idMap;
    }

    static {
        // The single entry only fixes String keys and String values for the decoder.
        cache_idMap = new HashMap();
        cache_idMap.put("", "");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map writes nothing, leaving tag 0 out of the message.
        if (this.idMap != null) {
            jceOutputStream.write(this.idMap, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.idMap = (Map) jceInputStream.read((Object) cache_idMap, 0, false);
    }
}
