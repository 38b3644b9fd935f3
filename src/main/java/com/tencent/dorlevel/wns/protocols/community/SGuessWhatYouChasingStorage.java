/*
 * Wraps a map from String keys to SChasingItemInfo values as a single JCE field at tag 0, written
 * only when the map is non-null and read as optional. The static template map receives one entry
 * in the static block, and the types of its key and value tell the stream how to decode each map
 * entry.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGuessWhatYouChasingStorage extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<String, SChasingItemInfo> cache_mapIdChasingItem = new HashMap();
    public Map<String, SChasingItemInfo> mapIdChasingItem = null;

    public SGuessWhatYouChasingStorage() {
    }

    @Override
    public final void writeTo(JceOutputStream jceOutputStream) {
        if (this.mapIdChasingItem != null) {
            jceOutputStream.write(this.mapIdChasingItem, 0);
        }
    }

    public SGuessWhatYouChasingStorage(Map<String, SChasingItemInfo> mapIdChasingItem) {
        this.mapIdChasingItem = mapIdChasingItem;
    }

    @Override
    public final void readFrom(JceInputStream jceInputStream) {
        this.mapIdChasingItem = (Map) jceInputStream.read((Object) cache_mapIdChasingItem, 0, false);
    }

    static {
        SChasingItemInfo info = new SChasingItemInfo();
        cache_mapIdChasingItem.put("", info);
    }
}
