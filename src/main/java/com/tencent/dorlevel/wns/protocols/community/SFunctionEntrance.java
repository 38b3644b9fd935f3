package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SFunctionEntrance extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String name = "";
    public String iconUrl = "";
    public String jumpUrl = "";
    /**
     * Defaults to true, so a default-constructed entrance writes true at tag 3.
     */
    public boolean needTop = true;

    public SFunctionEntrance() {
    }

    public SFunctionEntrance(String name) {
        this.name = name;
    }

    public SFunctionEntrance(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public SFunctionEntrance(String name, String iconUrl, String jumpUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }

    public SFunctionEntrance(String name, String iconUrl, String jumpUrl, boolean needTop) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.needTop = needTop;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        // Each null string is skipped on write, while needTop is always written.
        if (this.name != null) {
            plugin.O000000o(this.name, 0);
        }
        if (this.iconUrl != null) {
            plugin.O000000o(this.iconUrl, 1);
        }
        if (this.jumpUrl != null) {
            plugin.O000000o(this.jumpUrl, 2);
        }
        plugin.O000000o(this.needTop, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Strings are read by tag with no current value passed, unlike needTop.
        this.name = baseData.O000000o(0, false);
        this.iconUrl = baseData.O000000o(1, false);
        this.jumpUrl = baseData.O000000o(2, false);
        this.needTop = baseData.O000000o(this.needTop, 3, false);
    }
}
