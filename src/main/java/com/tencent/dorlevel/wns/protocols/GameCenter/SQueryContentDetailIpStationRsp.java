/*
 * Reply to a content-detail query: a result code, an error message, and SContentDetailIpStation
 * entries keyed by string, under tags 0, 1 and 2. readFrom reads the same tags back, using a
 * one-entry static map as the type template for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SQueryContentDetailIpStationRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template map with one empty-key entry; readFrom hands it to the JCE reader to give the key
     * and value types of tag 2.
     */
    static Map<String, SContentDetailIpStation> cache_content_detail_list;
    public Map<String, SContentDetailIpStation> content_detail_list;
    public int ret;
    public String errmsg;

    static {
        SContentDetailIpStation sContentDetailIpStation;
        cache_content_detail_list = new HashMap();
        sContentDetailIpStation = new SContentDetailIpStation();
        cache_content_detail_list.put("", sContentDetailIpStation);
    }

    public SQueryContentDetailIpStationRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
    }

    public SQueryContentDetailIpStationRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
        this.ret = ret;
    }

    public SQueryContentDetailIpStationRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.content_detail_list = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * This constructor alone sets content_detail_list; the shorter ones leave it null, so tag 2 is
     * not written for them.
     */
    public SQueryContentDetailIpStationRsp(int ret, String errmsg, Map<String, SContentDetailIpStation> content_detail_list) {
        this.ret = 0;
        this.errmsg = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.content_detail_list = content_detail_list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only ret is always written. A null errmsg or map is left out, so the reader sees that
        // tag as missing.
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
        // All three tags are optional; a missing tag 0 keeps the current ret as the default.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.content_detail_list = (Map) in.read((Object) cache_content_detail_list, 2, false);
    }
}
