package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-source settings keyed by Integer, plus a password string. They travel under numbers 0 and 1.
 */
public final class SOuterWorksConfig extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * A shared, static one-entry map, key 0 to a fresh SOuterWorksSourceConfig. It is handed to
     * readFrom for number 0 by every instance.
     */
    static Map<Integer, SOuterWorksSourceConfig> cache_mapOuterIdConfig = new HashMap();
    public Map<Integer, SOuterWorksSourceConfig> mapOuterIdConfig;
    public String password;

    static {
        cache_mapOuterIdConfig.put(Integer.valueOf(0), new SOuterWorksSourceConfig());
    }

    public SOuterWorksConfig() {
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

    /**
     * Each field is left out when null. With the defaults (map null, password ""), only number 1
     * is written.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        if (this.mapOuterIdConfig != null) {
            _os.O000000o(this.mapOuterIdConfig, 0);
        }

        if (this.password != null) {
            _os.O000000o(this.password, 1);
        }

    }

    /**
     * The map read is given the shared cache_mapOuterIdConfig, and the result is cast unchecked to
     * Map.
     */
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.mapOuterIdConfig = (Map) _is.O000000o((Object) cache_mapOuterIdConfig, 0, false);
        this.password = _is.O000000o(1, false);
    }
}
