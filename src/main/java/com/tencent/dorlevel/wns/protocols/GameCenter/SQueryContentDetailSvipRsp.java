/*
 * Reply to a content-detail query, carrying SContentDetailSvip entries: a result code, an error
 * message, and a string-keyed map, under tags 0, 1 and 2. writeTo skips null fields and readFrom
 * reads every tag as optional. A static one-entry map tells the reader the types for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQueryContentDetailSvipRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type template for tag 2: one empty key mapped to a new SContentDetailSvip, shared by all
     * instances.
     */
    static Map<String, SContentDetailSvip> cache_content_detail_list;
    public Map<String, SContentDetailSvip> content_detail_list;
    public int ret;
    public String errmsg;

    static {
        SContentDetailSvip sContentDetailSvip;
        cache_content_detail_list = new HashMap();
        sContentDetailSvip = new SContentDetailSvip();
        cache_content_detail_list.put("", sContentDetailSvip);
    }

    public SQueryContentDetailSvipRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
    }

    public SQueryContentDetailSvipRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
        this.ret = ret;
    }

    public SQueryContentDetailSvipRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Only this constructor sets content_detail_list; objects built with the shorter ones write no
     * tag 2.
     */
    public SQueryContentDetailSvipRsp(int ret, String errmsg, Map<String, SContentDetailSvip> content_detail_list) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.content_detail_list = content_detail_list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret is always emitted. errmsg and the map are emitted only when non-null, so ret=0 with
        // a null map writes tags 0 and 1.
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.content_detail_list != null) {
            out.write(this.content_detail_list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Nothing is required on read. ret keeps its current value if tag 0 is absent, and the tag
        // 2 template supplies the map's types.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.content_detail_list = (Map) in.read((Object) cache_content_detail_list, 2, false);
    }
}
