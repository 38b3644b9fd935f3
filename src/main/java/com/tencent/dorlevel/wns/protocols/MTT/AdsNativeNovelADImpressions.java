/*
 * Holds a string-to-integer map that the JCE codec carries at tag 0. writeTo emits the map only
 * when it is set, and readFrom rebuilds it using the static sample map as a type template.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsNativeNovelADImpressions extends JceStruct {
    /**
     * Sample map handed to the reader so it knows to decode string keys and integer values. The
     * static block fills it once, at class load.
     */
    static Map<String, Integer> cache_mNovelAD = new HashMap();
    private static final long serialVersionUID = 0;
    /**
     * Starts as null, so a default-constructed instance writes no tag at all.
     */
    public Map<String, Integer> mNovelAD = null;

    static {
        cache_mNovelAD.put("", Integer.valueOf(0));
    }

    public AdsNativeNovelADImpressions() {
    }

    public AdsNativeNovelADImpressions(Map<String, Integer> mNovelAD) {
        this.mNovelAD = mNovelAD;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.mNovelAD != null) {
            baseAdapterPlugin.write(this.mNovelAD, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.mNovelAD = (Map) baseData.read((Object) cache_mNovelAD, 0, false);
    }
}
