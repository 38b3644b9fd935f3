/*
 * Carries ret, an errMsg string, a list of STTagSubscribeItem and totalSize, mapped to JCE tags 0
 * to 3 by writeTo and readFrom. The static one-element cache_tagSubscribeList is shared by all
 * instances as the element-type template for decoding tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagSubscribeListRsp extends JceStruct {
    /**
     * Its single default STTagSubscribeItem tells the reader how to decode each list element.
     */
    static ArrayList<STTagSubscribeItem> cache_tagSubscribeList;
    private static final long serialVersionUID = 0;
    public String errMsg;
    public int ret;
    public ArrayList<STTagSubscribeItem> tagSubscribeList;
    public int totalSize;

    static {
        cache_tagSubscribeList = new ArrayList();
        cache_tagSubscribeList.add(new STTagSubscribeItem());
    }

    /**
     * Defaults are zeros, an empty errMsg and a null list, so a default instance writes tags 0, 1
     * and 3 but not 2.
     */
    public SGetTagSubscribeListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.tagSubscribeList = null;
        this.totalSize = 0;
    }

    /**
     * Each overload resets all four fields before assigning its arguments; a passed list is kept
     * by reference, not copied.
     */
    public SGetTagSubscribeListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.tagSubscribeList = null;
        this.totalSize = 0;
        this.ret = ret;
    }

    public SGetTagSubscribeListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.tagSubscribeList = null;
        this.totalSize = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTagSubscribeListRsp(int ret, String errMsg, ArrayList<STTagSubscribeItem> tagSubscribeList) {
        this.ret = 0;
        this.errMsg = "";
        this.tagSubscribeList = null;
        this.totalSize = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagSubscribeList = tagSubscribeList;
    }

    public SGetTagSubscribeListRsp(int ret, String errMsg, ArrayList<STTagSubscribeItem> tagSubscribeList, int totalSize) {
        this.ret = 0;
        this.errMsg = "";
        this.tagSubscribeList = null;
        this.totalSize = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagSubscribeList = tagSubscribeList;
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errMsg != null) {
            baseAdapterPlugin.write(this.errMsg, 1);
        }
        if (this.tagSubscribeList != null) {
            baseAdapterPlugin.write(this.tagSubscribeList, 2);
        }
        baseAdapterPlugin.write(this.totalSize, 3);
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errMsg = baseData.readString(1, false);
        this.tagSubscribeList = (ArrayList<STTagSubscribeItem>)baseData.read((Object)SGetTagSubscribeListRsp.cache_tagSubscribeList, 2, false);
        this.totalSize = baseData.read(this.totalSize, 3, false);
    }
}
