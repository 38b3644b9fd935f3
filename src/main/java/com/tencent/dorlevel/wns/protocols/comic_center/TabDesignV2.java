/*
 * Wraps two TabDetail values, one at tag 0 and one at tag 1, with a publishType int at tag 2 that
 * defaults to 2. Both nested structs are optional: writeTo skips a null one, and readFrom accepts
 * a stream without it. The static TabDetail instances act as the decode templates.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TabDesignV2 extends JceStruct {
    public TabDetail tabPublished = null;
    public TabDetail tabGray = null;
    /**
     * Always written, even when both details are null, so a TabDesignV2 built with no arguments
     * still encodes tag 2 with the value 2.
     */
    public int publishType = 2;

    public TabDesignV2() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        if (this.tabPublished != null) {
            paramBaseAdapterPlugin.write(this.tabPublished, 0);
        }
        if (this.tabGray != null) {
            paramBaseAdapterPlugin.write(this.tabGray, 1);
        }
        paramBaseAdapterPlugin.write(this.publishType, 2);
    }

    private static final long serialVersionUID = 0L;

    static TabDetail cache_tabPublished = new TabDetail();

    static TabDetail cache_tabGray = new TabDetail();

    public TabDesignV2(TabDetail tabPublished) {
        this.tabPublished = tabPublished;
    }

    public TabDesignV2(TabDetail tabPublished, TabDetail tabGray) {
        this.tabPublished = tabPublished;
        this.tabGray = tabGray;
    }

    public TabDesignV2(TabDetail tabPublished, TabDetail tabGray, int publishType) {
        this.tabPublished = tabPublished;
        this.tabGray = tabGray;
        this.publishType = publishType;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        // An absent tag leaves the corresponding detail null.
        this.tabPublished = (TabDetail) paramBaseData.read(cache_tabPublished, 0, false);
        this.tabGray = (TabDetail) paramBaseData.read(cache_tabGray, 1, false);
        this.publishType = paramBaseData.read(this.publishType, 2, false);
    }
}
