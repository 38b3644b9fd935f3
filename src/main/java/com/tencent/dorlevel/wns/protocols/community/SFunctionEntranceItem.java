/*
 * Describes one entrance item with name, icon URL and jump URL under JCE tags 0 to 2, each skipped
 * when null, followed by a needTop flag and an int status under tags 3 and 4 that are always
 * written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFunctionEntranceItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String name = "";
    public String iconUrl = "";
    public String jumpUrl = "";
    /**
     * Starts true and changes only through the four- and five-argument constructors; status
     * likewise stays 0 unless the five-argument constructor sets it.
     */
    public boolean needTop = true;
    public int status = 0;

    public SFunctionEntranceItem() {
    }

    public SFunctionEntranceItem(String name) {
        this.name = name;
    }

    public SFunctionEntranceItem(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public SFunctionEntranceItem(String name, String iconUrl, String jumpUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
    }

    public SFunctionEntranceItem(String name, String iconUrl, String jumpUrl, boolean needTop) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.needTop = needTop;
    }

    public SFunctionEntranceItem(String name, String iconUrl, String jumpUrl, boolean needTop, int status) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.jumpUrl = jumpUrl;
        this.needTop = needTop;
        this.status = status;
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
        plugin.write(this.status, 4);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The three strings come straight from readString instead of keeping their empty-string
        // defaults as fallbacks.
        this.name = baseData.readString(0, false);
        this.iconUrl = baseData.readString(1, false);
        this.jumpUrl = baseData.readString(2, false);
        this.needTop = baseData.read(this.needTop, 3, false);
        // A stream that omits tag 4 leaves status at its current value, which is 0 on a fresh
        // object.
        this.status = baseData.read(this.status, 4, false);
    }
}
