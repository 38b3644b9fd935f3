/*
 * Holds one tag entry, made of a numeric type and category plus name and jump-link strings, and
 * converts it to and from the JCE tagged binary format. It numbers the fields 0 to 3 the same way
 * in writeTo and readFrom, so an encoded item decodes back into the same fields.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public String name = "";
    public int category = 0;
    public String jumpUrl = "";

    public STagItem() {
    }

    public STagItem(int type) {
        this.type = type;
    }

    public STagItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public STagItem(int type, String name, int category) {
        this.type = type;
        this.name = name;
        this.category = category;
    }

    public STagItem(int type, String name, int category, String jumpUrl) {
        this.type = type;
        this.name = name;
        this.category = category;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.type, 0);
        if (this.name != null) {
            baseAdapterPlugin.write(this.name, 1);
        }
        baseAdapterPlugin.write(this.category, 2);
        if (this.jumpUrl != null) {
            baseAdapterPlugin.write(this.jumpUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.type = baseData.read(this.type, 0, false);
        this.name = baseData.readString(1, false);
        this.category = baseData.read(this.category, 2, false);
        this.jumpUrl = baseData.readString(3, false);
    }
}
