/*
 * Holds a map from Integer keys to OpenStateInfo values as the single optional field on tag 0.
 * writeTo skips the map when it is null, and readFrom decodes it by passing the cached template
 * map.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PushOpenDetail extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template map used by readFrom to decode tag 0
    static Map<Integer, OpenStateInfo> cache_mOpenDetail = new HashMap<>();

    public Map<Integer, OpenStateInfo> mOpenDetail;
    
    public PushOpenDetail() {
        this.mOpenDetail = null;
    }
    
    public PushOpenDetail(Map<Integer, OpenStateInfo> mOpenDetail) {
        this.mOpenDetail = null;
        this.mOpenDetail = mOpenDetail;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        if (this.mOpenDetail != null) {
            output.write(this.mOpenDetail, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        this.mOpenDetail = (Map<Integer, OpenStateInfo>) input.read((Object) PushOpenDetail.cache_mOpenDetail, 0, false);
    }
    
    static {
        // The one sample entry gives the decoder both the key type and the value type. An empty
        // template would carry neither, because generic types are erased at run time.
        PushOpenDetail.cache_mOpenDetail.put(0, new OpenStateInfo());
    }
}
