/*
 * Holds the reply to the direct-search configuration request: a map from string keys to
 * SSearchJumpInfo entries. The map is written at JCE tag 0 only when non-null and read back as an
 * optional tag. The static map template fixes the key and value types for the decoder.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetDirectSearchConfigRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static Map<String, SSearchJumpInfo> cache_directSearchConfig = new HashMap<>();

    public Map<String, SSearchJumpInfo> directSearchConfig = null;

    public SGetDirectSearchConfigRsp() {
    }

    public SGetDirectSearchConfigRsp(Map<String, SSearchJumpInfo> directSearchConfig) {
        this.directSearchConfig = directSearchConfig;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.directSearchConfig != null) {
            jceOutputStream.write(this.directSearchConfig, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.directSearchConfig = (Map<String, SSearchJumpInfo>) jceInputStream
            .read(cache_directSearchConfig, 0, false);
    }

    static {
        // One placeholder entry gives the template map a String key and an SSearchJumpInfo value
        // for the decoder to follow.
        SSearchJumpInfo sSearchJumpInfo = new SSearchJumpInfo();
        cache_directSearchConfig.put("", sSearchJumpInfo);
    }
}
