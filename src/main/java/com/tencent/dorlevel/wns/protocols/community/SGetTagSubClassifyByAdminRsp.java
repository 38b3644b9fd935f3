/*
 * Carries a result code ret, an errMsg string, two struct lists and the integers lastIndex and
 * isEnd, converting them to and from JCE tags 0 to 5. writeTo and readFrom use the same tag for
 * each field. readFrom types the two lists through static one-element template lists shared by all
 * instances.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagSubClassifyByAdminRsp extends JceStruct {
    /**
     * Decoding templates: each holds one default element that tells the reader which struct to
     * build for tags 2 and 3 respectively.
     */
    static ArrayList<STTagClassifyItem> cache_tagClassifyList;
    static ArrayList<STTagSubClassifyItem> cache_tagSubClassifyList;
    private static final long serialVersionUID = 0;
    /**
     * Wire tags are ret 0, errMsg 1, tagClassifyList 2, tagSubClassifyList 3, lastIndex 4 and
     * isEnd 5; the declaration order here has no effect on them.
     */
    public String errMsg;
    public int isEnd;
    public int lastIndex;
    public int ret;
    public ArrayList<STTagClassifyItem> tagClassifyList;
    public ArrayList<STTagSubClassifyItem> tagSubClassifyList;

    static {
        cache_tagClassifyList = new ArrayList();
        cache_tagClassifyList.add(new STTagClassifyItem());
        cache_tagSubClassifyList = new ArrayList();
        cache_tagSubClassifyList.add(new STTagSubClassifyItem());
    }

    /**
     * Defaults are ret, lastIndex and isEnd at 0, an empty errMsg and both lists null, so a
     * default instance writes tags 0, 1, 4 and 5 only.
     */
    public SGetTagSubClassifyByAdminRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
    }

    /**
     * Every overload resets all six fields to those defaults and then assigns only its own
     * parameters; list arguments are kept by reference.
     */
    public SGetTagSubClassifyByAdminRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
    }

    public SGetTagSubClassifyByAdminRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTagSubClassifyByAdminRsp(int ret, String errMsg, ArrayList<STTagClassifyItem> tagClassifyList) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagClassifyList = tagClassifyList;
    }

    public SGetTagSubClassifyByAdminRsp(int ret, String errMsg, ArrayList<STTagClassifyItem> tagClassifyList, ArrayList<STTagSubClassifyItem> tagSubClassifyList) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagClassifyList = tagClassifyList;
        this.tagSubClassifyList = tagSubClassifyList;
    }

    public SGetTagSubClassifyByAdminRsp(int ret, String errMsg, ArrayList<STTagClassifyItem> tagClassifyList, ArrayList<STTagSubClassifyItem> tagSubClassifyList, int lastIndex) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagClassifyList = tagClassifyList;
        this.tagSubClassifyList = tagSubClassifyList;
        this.lastIndex = lastIndex;
    }

    public SGetTagSubClassifyByAdminRsp(int ret, String errMsg, ArrayList<STTagClassifyItem> tagClassifyList, ArrayList<STTagSubClassifyItem> tagSubClassifyList, int lastIndex, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.tagClassifyList = null;
        this.tagSubClassifyList = null;
        this.lastIndex = 0;
        this.isEnd = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.tagClassifyList = tagClassifyList;
        this.tagSubClassifyList = tagSubClassifyList;
        this.lastIndex = lastIndex;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errMsg != null) {
            baseAdapterPlugin.write(this.errMsg, 1);
        }
        if (this.tagClassifyList != null) {
            baseAdapterPlugin.write(this.tagClassifyList, 2);
        }
        if (this.tagSubClassifyList != null) {
            baseAdapterPlugin.write(this.tagSubClassifyList, 3);
        }
        baseAdapterPlugin.write(this.lastIndex, 4);
        baseAdapterPlugin.write(this.isEnd, 5);
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errMsg = baseData.readString(1, false);
        // The unchecked cast holds only while cache_tagClassifyList keeps an STTagClassifyItem as
        // its element.
        this.tagClassifyList = (ArrayList<STTagClassifyItem>)baseData.read((Object)SGetTagSubClassifyByAdminRsp.cache_tagClassifyList, 2, false);
        this.tagSubClassifyList = (ArrayList<STTagSubClassifyItem>)baseData.read((Object)SGetTagSubClassifyByAdminRsp.cache_tagSubClassifyList, 3, false);
        this.lastIndex = baseData.read(this.lastIndex, 4, false);
        this.isEnd = baseData.read(this.isEnd, 5, false);
    }
}
