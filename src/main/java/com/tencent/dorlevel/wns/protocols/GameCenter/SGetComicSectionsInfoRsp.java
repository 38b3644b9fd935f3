/*
 * Response struct that pairs a status code at tag 0 and a message at tag 1 with two string-keyed
 * maps: SComicSectionItem values at tag 2 and integer values at tag 3. readFrom treats all four
 * tags as optional and decodes the maps against shared one-entry templates.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SComicSectionItem;

import java.util.HashMap;
import java.util.Map;

public final class SGetComicSectionsInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<String, SComicSectionItem> cache_section_infos = new HashMap();
    static Map<String, Integer> cache_fails = null;
    /**
     * ret is read with itself as the default, so a response lacking tag 0 leaves ret at 0 on a new
     * instance.
     */
    public int ret = 0;
    public String errmsg = "";
    public Map<String, SComicSectionItem> section_infos = null;
    public Map<String, Integer> fails = null;

    static {
        // Each cache holds one sample entry so the reader knows the key and value types.
        SComicSectionItem item = new SComicSectionItem();
        cache_section_infos.put("", item);
        cache_fails = new HashMap();
        cache_fails.put("", Integer.valueOf(0));
    }

    public SGetComicSectionsInfoRsp() {
    }

    public SGetComicSectionsInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicSectionsInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicSectionsInfoRsp(int ret, String errmsg, Map<String, SComicSectionItem> section_infos) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.section_infos = section_infos;
    }

    public SGetComicSectionsInfoRsp(int ret, String errmsg, Map<String, SComicSectionItem> section_infos, Map<String, Integer> fails) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.section_infos = section_infos;
        this.fails = fails;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        // ret is the only field written unconditionally; errmsg and the two maps drop out of the
        // encoding when null.
        plugin.write(this.ret, 0);
        if (this.errmsg != null) {
            plugin.write(this.errmsg, 1);
        }
        if (this.section_infos != null) {
            plugin.write(this.section_infos, 2);
        }
        if (this.fails != null) {
            plugin.write(this.fails, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.ret = data.read(this.ret, 0, false);
        this.errmsg = data.readString(1, false);
        // Each map is read against its shared template, whose single entry fixes the key and value
        // types. The result is cast to a raw Map without type checks.
        this.section_infos = (Map) data.read((Object) cache_section_infos, 2, false);
        this.fails = (Map) data.read((Object) cache_fails, 3, false);
    }
}
