/*
 * Carries ret, an errMsg string and a map from String to Integer under JCE tags 0, 1 and 2, with
 * writeTo and readFrom using the same tags. The static one-entry cache map is shared by all
 * instances as the key and value type template for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetTagSubscribeStatusRsp extends JceStruct {
    /**
     * Its single entry, an empty key mapped to 0, gives the reader the key and value types to
     * decode.
     */
    static Map<String, Integer> cache_mapTagName2Status;
    private static final long serialVersionUID = 0;
    public String errMsg;
    public Map<String, Integer> mapTagName2Status;
    public int ret;

    static {
        (cache_mapTagName2Status = new HashMap<String, Integer>()).put("", 0);
    }

    /**
     * Defaults are ret 0, an empty errMsg and a null map, so a default instance writes tags 0 and
     * 1 only.
     */
    public SGetTagSubscribeStatusRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2Status = null;
    }

    public SGetTagSubscribeStatusRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2Status = null;
        this.ret = ret;
    }

    public SGetTagSubscribeStatusRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2Status = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    /**
     * The map is stored by reference, so caller changes before writeTo are what gets encoded.
     */
    public SGetTagSubscribeStatusRsp(int ret, String errMsg, Map<String, Integer> mapTagName2Status) {
        this.ret = 0;
        this.errMsg = "";
        this.mapTagName2Status = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.mapTagName2Status = mapTagName2Status;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errMsg != null) {
            baseAdapterPlugin.write(this.errMsg, 1);
        }
        if (this.mapTagName2Status != null) {
            baseAdapterPlugin.write(this.mapTagName2Status, 2);
        }
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errMsg = baseData.readString(1, false);
        this.mapTagName2Status = (Map<String, Integer>)baseData.read((Object)SGetTagSubscribeStatusRsp.cache_mapTagName2Status, 2, false);
    }
}
