/*
 * Response mapping Integer keys to OpenStateInfo records, together with a return code and an error
 * message, under JCE tags 0, 1 and 2. writeTo drops a null message or map. readFrom reads tag 0 as
 * required and tags 1 and 2 as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetPushOpenDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ret_code = 0;

    public String errmsg = "";

    /**
     * Null until it is set or decoded; writeTo leaves tag 2 out while it is null.
     */
    public Map<Integer, OpenStateInfo> mOpenDetail = null;

    public GetPushOpenDetailRsp() {
    }

    public GetPushOpenDetailRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public GetPushOpenDetailRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public GetPushOpenDetailRsp(int ret_code, String errmsg, Map<Integer, OpenStateInfo> mOpenDetail) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.mOpenDetail = mOpenDetail;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret_code, 0);
        if (this.errmsg != null) {
            jceOutputStream.write(this.errmsg, 1);
        }
        if (this.mOpenDetail != null) {
            jceOutputStream.write(this.mOpenDetail, 2);
        }
    }

    /**
     * Template map with one entry, key 0 and a default OpenStateInfo, so the decoder learns both
     * the key type and the value type for tag 2.
     */
    static Map<Integer, OpenStateInfo> cache_mOpenDetail = new HashMap<>();

    static {
        Integer key = 0;
        OpenStateInfo info = new OpenStateInfo();
        cache_mOpenDetail.put(key, info);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret_code = jceInputStream.read(this.ret_code, 0, true);
        this.errmsg = jceInputStream.readString(1, false);
        this.mOpenDetail = (Map) jceInputStream.read((Object) cache_mOpenDetail, 2, false);
    }
}
