/*
 * Holds a result code, an error message and a map from string key to SWebWorkItem at JCE tags 0, 1
 * and 2. writeTo skips a null errmsg or map. readFrom reads all three tags as optional in
 * ascending order.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取作品列表返回结构体
 */
public final class GetWorkInfoByIdRsp extends JceStruct {
    /**
     * Decoding prototype: one entry with an empty string key and an empty SWebWorkItem gives the
     * decoder the key and value types.
     */
    static Map<String, SWebWorkItem> cache_list;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public Map<String, SWebWorkItem> list = null;
    public int ret = 0;

    static {
        Map<String, SWebWorkItem> map = new HashMap<>();
        String key = "";
        map.put(key, new SWebWorkItem());
        cache_list = map;
    }

    public GetWorkInfoByIdRsp() {
    }

    public GetWorkInfoByIdRsp(int ret) {
        this.ret = ret;
    }

    public GetWorkInfoByIdRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetWorkInfoByIdRsp(int ret, String errmsg, Map<String, SWebWorkItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.list != null) {
            out.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // A missing ret tag keeps the current value, so a fresh instance reports 0.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.list = (Map) in.read((Object) cache_list, 2, false);
    }
}
