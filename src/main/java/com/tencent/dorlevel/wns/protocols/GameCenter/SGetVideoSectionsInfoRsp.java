/*
 * Carries the reply to a video-sections lookup: a result code, an error message, section items
 * keyed by string, and a string-to-integer map. writeTo puts these under tags 0 to 3, leaving out
 * null fields, and readFrom reads the same tags back. Two static sample maps give the JCE reader
 * the key and value types it needs to rebuild each map.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SVideoSectionItem;

import java.util.HashMap;
import java.util.Map;

public final class SGetVideoSectionsInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for tag 2: one empty-key entry whose SVideoSectionItem value tells the reader the
     * value type. It is shared across all instances.
     */
    static Map<String, SVideoSectionItem> cache_section_infos;
    /**
     * Template for tag 3, with an Integer sample value so that the map values decode as integers.
     */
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

    /**
     * Every constructor first sets ret to 0, errmsg to "" and the maps to null, then overwrites
     * whichever of these it takes as arguments.
     */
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
     * Only this constructor fills fails; all shorter forms leave it null, so tag 3 is not written
     * for them.
     */
    public SGetVideoSectionsInfoRsp(int ret, String errmsg, Map<String, SVideoSectionItem> section_infos, Map<String, Integer> fails) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.section_infos = section_infos;
        this.fails = fails;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The tag numbers must match readFrom and the peer's schema. For example, ret=5 with
        // errmsg "x" and both maps null writes just tags 0 and 1.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.section_infos != null) {
            out.write(this.section_infos, 2);
        }
        if (this.fails != null) {
            out.write(this.fails, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All four reads are optional. A missing tag 0 keeps the current ret, passed in as the
        // default.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.section_infos = (Map) in.read((Object) cache_section_infos, 2, false);
        this.fails = (Map) in.read((Object) cache_fails, 3, false);
    }
}
