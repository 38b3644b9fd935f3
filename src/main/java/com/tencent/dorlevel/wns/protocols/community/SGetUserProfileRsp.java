/*
 * Holds a profile lookup reply made of one map on tag 0, from a numeric id to SUserProfile, which
 * is encoded only when non-null and decoded as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetUserProfileRsp extends JceStruct {
    static Map<Long, SUserProfile> cache_map_udata = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<Long, SUserProfile> map_udata = null;

    static {
        // The single 0 to SUserProfile entry tells the decoder which key and value types to build
        // for tag 0.
        cache_map_udata.put(Long.valueOf(0), new SUserProfile());
    }

    public SGetUserProfileRsp() {
    }

    public SGetUserProfileRsp(Map<Long, SUserProfile> map_udata) {
        this.map_udata = map_udata;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.map_udata = (Map) jceInputStream.read((Object) cache_map_udata, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map writes nothing at all for tag 0.
        if (this.map_udata != null) {
            jceOutputStream.write(this.map_udata, 0);
        }
    }
}
