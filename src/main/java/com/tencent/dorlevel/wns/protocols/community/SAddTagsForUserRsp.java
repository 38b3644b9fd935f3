/*
 * Carries a result code, an error message and a map from string keys to STagsDetailItem values
 * under JCE tags 0, 1 and 2. writeTo omits the message and the map when they are null, and
 * readFrom decodes the map using the static single-entry map as its key and value template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SAddTagsForUserRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<String, STagsDetailItem> cache_tag_info = new HashMap<>();
    public int ret;
    public String err_msg;
    public Map<String, STagsDetailItem> tag_info;

    public SAddTagsForUserRsp() {
        this.ret = 0;
        this.err_msg = "";
        this.tag_info = null;
    }

    public SAddTagsForUserRsp(int ret) {
        this.ret = 0;
        this.err_msg = "";
        this.tag_info = null;
        this.ret = ret;
    }

    /**
     * Leaves tag_info null, so writeTo emits only tags 0 and 1 for a response built this way.
     */
    public SAddTagsForUserRsp(int ret, String err_msg) {
        this.ret = 0;
        this.err_msg = "";
        this.tag_info = null;
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public SAddTagsForUserRsp(int ret, String err_msg, Map<String, STagsDetailItem> tag_info) {
        this.ret = 0;
        this.err_msg = "";
        this.tag_info = null;
        this.ret = ret;
        this.err_msg = err_msg;
        this.tag_info = tag_info;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.err_msg != null) {
            baseAdapterPlugin.write(this.err_msg, 1);
        }
        if (this.tag_info != null) {
            baseAdapterPlugin.write(this.tag_info, 2);
        }
    }

    static {
        // One entry pairing a String key with an STagsDetailItem value gives the stream both types
        // it needs to decode tag 2.
        cache_tag_info.put("", new STagsDetailItem());
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.err_msg = baseData.readString(1, false);
        this.tag_info = (Map) baseData.read((Object) cache_tag_info, 2, false);
    }
}
