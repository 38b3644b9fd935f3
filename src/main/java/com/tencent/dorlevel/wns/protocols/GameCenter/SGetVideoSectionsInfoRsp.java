package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.SVideoSectionItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Response mapping ids to section items, with a separate map of failures. Field numbers are 0 ret,
 * 1 errmsg, 2 section_infos and 3 fails.
 */
public final class SGetVideoSectionsInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static Map<String, SVideoSectionItem> cache_section_infos;
    static Map<String, Integer> cache_fails;
    public String errmsg;
    public Map<String, Integer> fails;
    public Map<String, SVideoSectionItem> section_infos;

    public int ret;

    static {
        SVideoSectionItem sVideoSectionItem;
        cache_section_infos = new HashMap();
        sVideoSectionItem = new SVideoSectionItem();
        cache_section_infos.put("", sVideoSectionItem);
        cache_fails = new HashMap();
        Integer num = (Integer) 0;
        cache_fails.put("", num);
    }

    public SGetVideoSectionsInfoRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.section_infos = null;
        this.fails = null;
    }

    public SGetVideoSectionsInfoRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.section_infos = null;
        this.fails = null;
        this.ret = ret;
    }

    public SGetVideoSectionsInfoRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.section_infos = null;
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVideoSectionsInfoRsp(int ret, String errmsg, Map<String, SVideoSectionItem> section_infos) {
        this.ret = 0;
        this.errmsg = "";
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.section_infos = section_infos;
    }

    /**
     * Maps are stored by reference, not copied, so later changes by the caller show up in what
     * writeTo sends.
     */
    public SGetVideoSectionsInfoRsp(int ret, String errmsg, Map<String, SVideoSectionItem> section_infos, Map<String, Integer> fails) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.section_infos = section_infos;
        this.fails = fails;
    }

    /**
     * A null errmsg or map is skipped rather than written, so passing null through a constructor
     * drops that field.
     */
    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
        if (this.section_infos != null) {
            out.O000000o(this.section_infos, 2);
        }
        if (this.fails != null) {
            out.O000000o(this.fails, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.section_infos = (Map) in.O000000o((Object) cache_section_infos, 2, false);
        this.fails = (Map) in.O000000o((Object) cache_fails, 3, false);
    }
}
