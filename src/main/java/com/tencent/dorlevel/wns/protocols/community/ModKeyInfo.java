/*
 * Wraps a map from long keys to ModInfo entries as JCE tag 0, which is written every time and
 * required when read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ModKeyInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public Map<Long, ModInfo> mKeyInfo = null;

    /**
     * Single-entry sample map handed to the stream on read. Its key and value only tell the
     * decoder which types to build, and the decoded map is what lands in mKeyInfo.
     */
    static Map<Long, ModInfo> mKeyInfoDefault = new HashMap<>();

    static {
        Long k = 0L;
        ModInfo v = new ModInfo();
        mKeyInfoDefault.put(k, v);
    }

    public ModKeyInfo() {
    }

    public ModKeyInfo(Map<Long, ModInfo> mKeyInfo) {
        this.mKeyInfo = mKeyInfo;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.mKeyInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.mKeyInfo = (Map) bd.read((Object) mKeyInfoDefault, 0, true);
    }
}
