package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields carry numbers 0 to 5 in declaration order. writeTo and readFrom must use the same number
 * for each field.
 */
public final class SOperateItem extends O0000Oo0 {
    public int id;
    public int category;
    public String title;
    public String imgUrl;
    public String targetUrl;
    public int plat;
    private static final long serialVersionUID = 0L;

    /**
     * id, category and plat are always written, including 0. Strings are skipped only when null.
     * The default constructor sets them to "", so a fresh item writes all six numbers.
     */
    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.id, 0);
        baseAdapterPlugin.O000000o(this.category, 1);
        if (this.title != null) {
            baseAdapterPlugin.O000000o(this.title, 2);
        }
        if (this.imgUrl != null) {
            baseAdapterPlugin.O000000o(this.imgUrl, 3);
        }
        if (this.targetUrl != null) {
            baseAdapterPlugin.O000000o(this.targetUrl, 4);
        }
        baseAdapterPlugin.O000000o(this.plat, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.id = baseData.O000000o(this.id, 0, false);
        this.category = baseData.O000000o(this.category, 1, false);
        this.title = baseData.O000000o(2, false);
        this.imgUrl = baseData.O000000o(3, false);
        this.targetUrl = baseData.O000000o(4, false);
        this.plat = baseData.O000000o(this.plat, 5, false);
    }

    public SOperateItem() {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
    }

    /**
     * Each constructor resets every field to the defaults and then overwrites the leading ones
     * from its parameters. For example, SOperateItem(7) leaves category 0, title "" and plat 0.
     */
    public SOperateItem(int id) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
    }

    public SOperateItem(int id, int category) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
    }

    public SOperateItem(int id, int category, String title) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
    }

    public SOperateItem(int id, int category, String title, String imgUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public SOperateItem(int id, int category, String title, String imgUrl, String targetUrl) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
    }

    public SOperateItem(int id, int category, String title, String imgUrl, String targetUrl, int plat) {
        this.id = 0;
        this.category = 0;
        this.title = "";
        this.imgUrl = "";
        this.targetUrl = "";
        this.plat = 0;
        this.id = id;
        this.category = category;
        this.title = title;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.plat = plat;
    }
}
