/*
 * Response record that carries one map from String keys to SSearchJumpInfo values, encoded at JCE
 * tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetDirectSearchConfigRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Sample map used only when decoding. The reader takes its entry to learn the key and value
     * types of the map at tag 0.
     */
    static Map<String, SSearchJumpInfo> cache_directSearchConfig = new HashMap<>();
    public Map<String, SSearchJumpInfo> directSearchConfig = null;

    static {
        // Seeds exactly one entry so the sample is never empty. The key matters only as a String
        // and the value only as an SSearchJumpInfo.
        SSearchJumpInfo searchJumpInfo = new SSearchJumpInfo();
        cache_directSearchConfig.put("", searchJumpInfo);
    }

    public SGetDirectSearchConfigRsp() {
    }

    public SGetDirectSearchConfigRsp(Map<String, SSearchJumpInfo> directSearchConfig) {
        this.directSearchConfig = directSearchConfig;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        Map<String, SSearchJumpInfo> directSearchConfig = this.directSearchConfig;
        // A null map is left out of the stream.
        if (directSearchConfig != null) {
            output.write(directSearchConfig, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.directSearchConfig = (Map) input.read((Object) cache_directSearchConfig, 0, false);
    }
}
