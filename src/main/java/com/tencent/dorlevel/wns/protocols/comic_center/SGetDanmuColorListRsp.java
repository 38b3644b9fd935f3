/*
 * Reply carrying a list of SDanmuColorInfo entries plus ret and errmsg. Unlike the other replies
 * here, the list sits at tag 0, ret at tag 1 and errmsg at tag 2, and the constructors take the
 * list first. The static cache_colorList gives the reader the element type for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDanmuColorListRsp extends JceStruct {
    /**
     * One-element SDanmuColorInfo sample list, shared by all instances. readFrom uses it as the
     * decoding template for tag 0.
     */
    static ArrayList<SDanmuColorInfo> cache_colorList;
    private static final long serialVersionUID = 0;
    public ArrayList<SDanmuColorInfo> colorList = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        cache_colorList = new ArrayList();
        cache_colorList.add(new SDanmuColorInfo());
    }

    public SGetDanmuColorListRsp() {
    }

    /**
     * Constructors fill fields in the order colorList, ret, errmsg. Fields not passed keep their
     * defaults: ret 0, errmsg "" and colorList null.
     */
    public SGetDanmuColorListRsp(ArrayList<SDanmuColorInfo> colorList) {
        this.colorList = colorList;
    }

    public SGetDanmuColorListRsp(ArrayList<SDanmuColorInfo> colorList, int ret) {
        this.colorList = colorList;
        this.ret = ret;
    }

    public SGetDanmuColorListRsp(ArrayList<SDanmuColorInfo> colorList, int ret, String errmsg) {
        this.colorList = colorList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * A null colorList omits tag 0. ret at tag 1 is always written. errmsg at tag 2 is written
     * only when non-null.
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
        // Tags are read in ascending order, 0, 1, then 2, matching writeTo. A missing tag 1 leaves
        // ret at its current value.
        this.colorList = (ArrayList) bodyReader.read(cache_colorList, 0, false);
        this.ret = bodyReader.read(this.ret, 1, false);
        this.errmsg = bodyReader.readString(2, false);
    }
}
