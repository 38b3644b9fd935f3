/*
 * Reply carrying a list of SDanmuColorInfoV2 entries at tag 0, ret at tag 1 and errmsg at tag 2.
 * Its layout matches SGetDanmuColorListRsp except for the element type. The static cache_colorList
 * tells the reader to build SDanmuColorInfoV2 elements.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDanmuColorListV2Rsp extends JceStruct {
    /**
     * One-element SDanmuColorInfoV2 sample list, shared by every instance. readFrom passes it to
     * the reader as the template for tag 0.
     */
    static ArrayList<SDanmuColorInfoV2> cache_colorList;
    private static final long serialVersionUID = 0;
    public ArrayList<SDanmuColorInfoV2> colorList = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        cache_colorList = new ArrayList();
        cache_colorList.add(new SDanmuColorInfoV2());
    }

    public SGetDanmuColorListV2Rsp() {
    }

    /**
     * Constructors take colorList first, then ret, then errmsg. Anything not passed keeps its
     * default: null, 0 or "".
     */
    public SGetDanmuColorListV2Rsp(ArrayList<SDanmuColorInfoV2> colorList) {
        this.colorList = colorList;
    }

    public SGetDanmuColorListV2Rsp(ArrayList<SDanmuColorInfoV2> colorList, int ret) {
        this.colorList = colorList;
        this.ret = ret;
    }

    public SGetDanmuColorListV2Rsp(ArrayList<SDanmuColorInfoV2> colorList, int ret, String errmsg) {
        this.colorList = colorList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Only ret is unconditional. colorList and errmsg are written only when non-null.
     */
    public void writeTo(JceOutputStream bodyWriter) {
        if (this.colorList != null) {
            bodyWriter.write(this.colorList, 0);
        }
        bodyWriter.write(this.ret, 1);
        if (this.errmsg != null) {
            bodyWriter.write(this.errmsg, 2);
        }
    }

    public void readFrom(JceInputStream bodyReader) {
        // If tag 1 is missing, ret keeps its current value, since that value is passed as the
        // default.
        this.colorList = (ArrayList) bodyReader.read(cache_colorList, 0, false);
        this.ret = bodyReader.read(this.ret, 1, false);
        this.errmsg = bodyReader.readString(2, false);
    }
}
