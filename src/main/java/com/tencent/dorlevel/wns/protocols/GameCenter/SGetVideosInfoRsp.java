/*
 * Holds the reply to a videos-info lookup: a result code, an error message, video info objects
 * keyed by string, and a map of string keys to integer codes. writeTo places these under tags 0 to
 * 3, skipping null ones, and readFrom reads them back by the same tags. The static maps hold one
 * sample entry each, so the JCE reader knows what types to build for tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SVideoInfo;

import java.util.HashMap;
import java.util.Map;

public final class SGetVideosInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template for tag 2: an empty key mapped to a fresh SVideoInfo, used only for its types.
     */
    static Map<String, SVideoInfo> cache_video_infos;
    /**
     * Template for tag 3, with an Integer value so that decoded map values come back as integers.
     */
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

    public SGetVideosInfoRsp(int ret, String errmsg, Map<String, SVideoInfo> video_infos) {
        this.ret = 0;
        this.errmsg = "";
        this.fails = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.video_infos = video_infos;
    }

    /**
     * The full constructor, and the only one that sets fails; the others leave it null, and
     * writeTo then omits tag 3.
     */
    public SGetVideosInfoRsp(int ret, String errmsg, Map<String, SVideoInfo> video_infos, Map<String, Integer> fails) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.video_infos = video_infos;
        this.fails = fails;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret goes out unconditionally, the rest only when non-null. For instance, setting only
        // video_infos produces tags 0 and 2.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.video_infos != null) {
            out.write(this.video_infos, 2);
        }
        if (this.fails != null) {
            out.write(this.fails, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is optional on read, and ret keeps its current value if tag 0 is absent.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.video_infos = (Map) in.read((Object) cache_video_infos, 2, false);
        this.fails = (Map) in.read((Object) cache_fails, 3, false);
    }
}
