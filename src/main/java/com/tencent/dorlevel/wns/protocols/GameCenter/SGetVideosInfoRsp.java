package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.comic_center.SVideoInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with ret, errmsg, a map of video info and a map of failures. The order of field
 * declarations does not matter; only the numbers in writeTo and readFrom fix the layout.
 */
public final class SGetVideosInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static Map<String, SVideoInfo> cache_video_infos;
    static Map<String, Integer> cache_fails;
    public String errmsg;
    public Map<String, Integer> fails;

    public int ret;
    public Map<String, SVideoInfo> video_infos;

    static {
        SVideoInfo sVideoInfo;
        cache_video_infos = new HashMap();
        sVideoInfo = new SVideoInfo();
        cache_video_infos.put("", sVideoInfo);
        cache_fails = new HashMap();
        Integer num = (Integer) 0;
        cache_fails.put("", num);
    }

    public SGetVideosInfoRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.video_infos = null;
        this.fails = null;
    }

    public SGetVideosInfoRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.video_infos = null;
        this.fails = null;
        this.ret = ret;
    }

    public SGetVideosInfoRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.video_infos = null;
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * fails is not a parameter here, so it stays null and writeTo omits it.
     */
    public SGetVideosInfoRsp(int ret, String errmsg, Map<String, SVideoInfo> video_infos) {
        this.ret = 0;
        this.errmsg = "";
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.video_infos = video_infos;
    }

    public SGetVideosInfoRsp(int ret, String errmsg, Map<String, SVideoInfo> video_infos, Map<String, Integer> fails) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.video_infos = video_infos;
        this.fails = fails;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            out.O000000o(this.errmsg, 1);
        }
        if (this.video_infos != null) {
            out.O000000o(this.video_infos, 2);
        }
        if (this.fails != null) {
            out.O000000o(this.fails, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.video_infos = (Map) in.O000000o((Object) cache_video_infos, 2, false);
        this.fails = (Map) in.O000000o((Object) cache_fails, 3, false);
    }
}
