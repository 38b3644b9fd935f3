/*
 * Holds the reply to a comics-info lookup as a JCE struct: a result code, an error message, comic
 * info objects keyed by string, and a second map from string keys to integer codes. writeTo emits
 * these under tags 0 to 3, and readFrom restores them from the same tags. The static sample maps
 * serve only as type templates for decoding the two maps.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SComicInfo;

import java.util.HashMap;
import java.util.Map;

public final class SGetComicsInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample map with a single empty-key entry; readFrom hands it to the JCE reader so that the
     * key and value types of tag 2 are known when the map is rebuilt. It is static and shared by
     * every instance.
     */
    static Map<String, SComicInfo> cache_comic_infos;
    static Map<String, Integer> cache_fails;
    public String errmsg;
    public Map<String, SComicInfo> comic_infos;
    public Map<String, Integer> fails;
    public int ret;

    static {
        SComicInfo sComicInfo;
        // Each template holds one throwaway entry; only its types matter, not its key or value.
        cache_comic_infos = new HashMap();
        sComicInfo = new SComicInfo();
        cache_comic_infos.put("", sComicInfo);
        cache_fails = new HashMap();
        Integer num = (Integer) 0;
        cache_fails.put("", num);
    }

    public SGetComicsInfoRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.comic_infos = null;
        this.fails = null;
    }

    public SGetComicsInfoRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.comic_infos = null;
        this.fails = null;
        this.ret = ret;
    }

    public SGetComicsInfoRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.comic_infos = null;
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicsInfoRsp(int ret, String errmsg, Map<String, SComicInfo> comic_infos) {
        this.ret = 0;
        this.errmsg = "";
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.comic_infos = comic_infos;
    }

    /**
     * This is the only constructor that sets fails. The shorter ones leave it null, so writeTo
     * omits tag 3 for objects built with them.
     */
    public SGetComicsInfoRsp(int ret, String errmsg, Map<String, SComicInfo> comic_infos, Map<String, Integer> fails) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.comic_infos = comic_infos;
        this.fails = fails;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret is always written, and the other fields only when non-null. For example, ret=0 with
        // only comic_infos set puts tags 0 and 2 on the wire.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.comic_infos != null) {
            out.write(this.comic_infos, 2);
        }
        if (this.fails != null) {
            out.write(this.fails, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is read as not required, so a message lacking one still decodes. When tag 0 is
        // absent, ret falls back to its current value, which is passed as the default.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.comic_infos = (Map) in.read((Object) cache_comic_infos, 2, false);
        this.fails = (Map) in.read((Object) cache_fails, 3, false);
    }
}
