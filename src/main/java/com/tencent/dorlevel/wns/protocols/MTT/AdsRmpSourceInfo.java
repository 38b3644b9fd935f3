/*
 * Holds one map from integers to strings as a JCE struct under tag 0, written only when non-null
 * and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsRmpSourceInfo extends JceStruct {
    /**
     * The single Integer-to-String entry of this prototype tells the reader the map's key and
     * value types. It is shared by every instance.
     */
    static Map<Integer, String> cache_mMd5;
    private static final long serialVersionUID = 0;
    public Map<Integer, String> mMd5 = null;

    static {
        cache_mMd5 = new HashMap<>();
        Integer key = 0;
        cache_mMd5.put(key, "");
    }

    public AdsRmpSourceInfo() {
    }

    public AdsRmpSourceInfo(Map<Integer, String> mMd5) {
        this.mMd5 = mMd5;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        Map<Integer, String> md5Map = this.mMd5;
        if (md5Map != null) {
            output.write(md5Map, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.mMd5 = (Map) input.read((Object) cache_mMd5, 0, false);
    }
}
