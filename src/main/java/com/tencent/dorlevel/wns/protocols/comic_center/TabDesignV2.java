package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Both TabDetail fields are optional and skipped on write when null. publishType, number 2, is
 * always written, with a default of 2 that matches TabDetail's own publishType.
 */
public final class TabDesignV2 extends O0000Oo0 {
    public TabDetail tabPublished = null;
    public TabDetail tabGray = null;
    public int publishType = 2;

    public TabDesignV2() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        if (this.tabPublished != null) {
            paramBaseAdapterPlugin.O000000o(this.tabPublished, 0);
        }
        if (this.tabGray != null) {
            paramBaseAdapterPlugin.O000000o(this.tabGray, 1);
        }
        paramBaseAdapterPlugin.O000000o(this.publishType, 2);
    }

    private static final long serialVersionUID = 0L;

    /**
     * These are shared prototypes for readFrom numbers 0 and 1, and every instance uses the same
     * two objects.
     */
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
    public void readFrom(O0000O0o_2 paramBaseData) {
        this.tabPublished = (TabDetail) paramBaseData.O000000o(cache_tabPublished, 0, false);
        this.tabGray = (TabDetail) paramBaseData.O000000o(cache_tabGray, 1, false);
        this.publishType = paramBaseData.O000000o(this.publishType, 2, false);
    }
}
