/*
 * Holds a map from integer keys to SOuterWorksSourceConfig entries at tag 0, plus a password
 * string at tag 1, encoded and decoded as a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SOuterWorksConfig extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This template is static and shared across the class. Its one entry, key 0 mapped to an empty
     * SOuterWorksSourceConfig, gives the stream the key and value types when readFrom decodes tag
     * 0.
     */
    static Map<Integer, SOuterWorksSourceConfig> cache_mapOuterIdConfig = new HashMap();
    public Map<Integer, SOuterWorksSourceConfig> mapOuterIdConfig;
    public String password;

    static {
        cache_mapOuterIdConfig.put(Integer.valueOf(0), new SOuterWorksSourceConfig());
    }

    public SOuterWorksConfig() {
        // The map defaults to null, so a default instance writes only tag 1, the empty password.
        this.mapOuterIdConfig = null;
        this.password = "";
    }

    public SOuterWorksConfig(Map<Integer, SOuterWorksSourceConfig> mapOuterIdConfig) {
        this.mapOuterIdConfig = null;
        this.password = "";
        this.mapOuterIdConfig = mapOuterIdConfig;
    }

    public SOuterWorksConfig(Map<Integer, SOuterWorksSourceConfig> mapOuterIdConfig, String password) {
        this.mapOuterIdConfig = null;
        this.password = "";
        this.mapOuterIdConfig = mapOuterIdConfig;
        this.password = password;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapOuterIdConfig != null) {
            _os.write(this.mapOuterIdConfig, 0);
        }

        if (this.password != null) {
            _os.write(this.password, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapOuterIdConfig = (Map) _is.read((Object) cache_mapOuterIdConfig, 0, false);
        this.password = _is.readString(1, false);
    }
}
