package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

public final class PluginVersion extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    // 插件类型
    public String sType = "";
    // 插件版本号
    public String sVersion = "";
    // 附加条件
    public Map<String, String> mSpecCond = null;

    public PluginVersion() {
    }

    public PluginVersion(String sType) {
        this.sType = sType;
    }

    public PluginVersion(String sType, String sVersion) {
        this.sType = sType;
        this.sVersion = sVersion;
    }

    public PluginVersion(String sType, String sVersion, Map<String, String> mSpecCond) {
        this.sType = sType;
        this.sVersion = sVersion;
        this.mSpecCond = mSpecCond;
    }

    /**
     * Only sType at tag 0 is written unconditionally. sVersion and mSpecCond are left out when
     * null, and mSpecCond starts null, so a default instance writes no tag 2.
     */
    @Override
    public void writeTo(O0000OOo os) {
        os.O000000o(this.sType, 0);
        if (null != this.sVersion) {
            os.O000000o(this.sVersion, 1);
        }
        if (null != this.mSpecCond) {
            os.O000000o(this.mSpecCond, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 is) {
        this.sType = is.O000000o(0, true);
        this.sVersion = is.O000000o(1, false);
        this.mSpecCond = (Map<String, String>) is.O000000o((Object) cacheSpecCondMap, 2, false);
    }

    /**
     * Static and shared by all instances, with a single entry added once at class load. It is
     * passed to the map read at tag 2, so modifying it affects every later readFrom.
     */
    static Map<String, String> cacheSpecCondMap;

    static {
        cacheSpecCondMap = new HashMap<String, String>();
        cacheSpecCondMap.put("", "");
    }
}
