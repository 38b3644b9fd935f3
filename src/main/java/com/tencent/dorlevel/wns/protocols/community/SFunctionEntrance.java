/*
 * Describes one function entrance: a name, an icon URL, a jump URL and a needTop flag, under JCE
 * tags 0 to 3. Null strings are skipped on write, while needTop is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFunctionEntrance extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String name = "";
    public String iconUrl = "";
    public String jumpUrl = "";
    /**
     * Defaults to true, so the no-argument constructor and every constructor with fewer than four
     * arguments yield needTop true.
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
    public void writeTo(JceOutputStream plugin) {
        if (this.name != null) {
            plugin.write(this.name, 0);
        }
        if (this.iconUrl != null) {
            plugin.write(this.iconUrl, 1);
        }
        if (this.jumpUrl != null) {
            plugin.write(this.jumpUrl, 2);
        }
        plugin.write(this.needTop, 3);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.name = baseData.readString(0, false);
        this.iconUrl = baseData.readString(1, false);
        this.jumpUrl = baseData.readString(2, false);
        // Passing needTop as the default means a stream without tag 3 leaves a fresh object at
        // true, not false.
        this.needTop = baseData.read(this.needTop, 3, false);
    }
}
