/*
 * Wraps a single map from long keys to IndexKeyInfo as a JCE struct under tag 0, which readFrom
 * requires. The static cache_mMedalInfo holds one entry, key 0 with a default IndexKeyInfo, giving
 * readFrom the key and value types to decode, and the decoded map replaces mMedalInfo.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class MedalLvlKeyInfo extends JceStruct {
    static Map<Long, IndexKeyInfo> cache_mMedalInfo = new HashMap<>();
    private static final long serialVersionUID = 0;
    static {
        cache_mMedalInfo.put(0L, new IndexKeyInfo());
    }
    /**
     * Null until set by the one-argument constructor, which stores the caller's map itself, or by
     * readFrom.
     */
    public Map<Long, IndexKeyInfo> mMedalInfo = null;

    public MedalLvlKeyInfo() {
    }

    public MedalLvlKeyInfo(Map<Long, IndexKeyInfo> medalInfo) {
        this.mMedalInfo = medalInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream iLiveAdapterPlugin) {
        iLiveAdapterPlugin.write(this.mMedalInfo, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream JceInputStream) {
        this.mMedalInfo = (Map) JceInputStream.read((Object) cache_mMedalInfo, 0, true);
    }
}
