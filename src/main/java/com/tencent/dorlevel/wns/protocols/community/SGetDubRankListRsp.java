/*
 * Holds a reply to the dub rank list request: a result code, an error message and a list of rank
 * entries under JCE tags 0 to 2. writeTo and readFrom use the same tags. The list is decoded
 * through a static one-element template that the static block builds when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDubRankListRsp extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * Shared template whose one element gives the stream the element type for tag 2; it is filled
     * in the static block.
     */
    static ArrayList<SDubRankInfo> cache_rankList;

    public int ret;
    public String errMsg;
    public ArrayList<SDubRankInfo> rankList;

    public SGetDubRankListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.rankList = null;
    }

    public SGetDubRankListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.rankList = null;
        this.ret = ret;
    }

    public SGetDubRankListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.rankList = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetDubRankListRsp(int ret, String errMsg, ArrayList<SDubRankInfo> rankList) {
        this.ret = 0;
        this.errMsg = "";
        this.rankList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.rankList = rankList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret is written unconditionally; a null errMsg or a null rankList is left out.
        out.write(this.ret, 0);
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }

        if (this.rankList != null) {
            out.write(this.rankList, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        // The raw cast leaves the element type to the template, so the template element must stay
        // an SDubRankInfo for the list field's generic type to hold.
        this.rankList = (ArrayList) in.read((Object) cache_rankList, 2, false);
    }

    static {
        // A single empty SDubRankInfo is added only to mark the element type.
        cache_rankList = new ArrayList();
        SDubRankInfo info = new SDubRankInfo();
        cache_rankList.add(info);
    }
}
