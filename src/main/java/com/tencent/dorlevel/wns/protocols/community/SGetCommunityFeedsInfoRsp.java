/*
 * Response for a single community feed. It holds a result code, an error message, the feed struct
 * and an optional list of SerialInfo as JCE tags 0 through 3. Unlike the other messages in this
 * package, its first three tags are required on read and written unconditionally.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityFeedsInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * cache_info is only the SFeeds template for tag 2, and cache_serialList holds the SerialInfo
     * sample for tag 3.
     */
    static SFeeds cache_info = new SFeeds();
    static ArrayList<SerialInfo> cache_serialList = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public SFeeds info = null;
    public ArrayList<SerialInfo> serialList = null;

    public SGetCommunityFeedsInfoRsp() {
    }

    public SGetCommunityFeedsInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetCommunityFeedsInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCommunityFeedsInfoRsp(int ret, String errmsg, SFeeds info) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.info = info;
    }

    public SGetCommunityFeedsInfoRsp(int ret, String errmsg, SFeeds info, ArrayList<SerialInfo> serialList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.info = info;
        this.serialList = serialList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret, errmsg and info are written without null checks. Only serialList at tag 3 is
        // conditional.
        out.write(this.ret, 0);
        out.write(this.errmsg, 1);
        out.write(this.info, 2);
        if (this.serialList != null) {
            out.write(this.serialList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The first three reads pass true as the required flag, so decoding fails when any of tags
        // 0 to 2 is missing rather than falling back to a default.
        this.ret = in.read(this.ret, 0, true);
        this.errmsg = in.readString(1, true);
        this.info = (SFeeds) in.read(cache_info, 2, true);
        // serialList is the one optional tag here. Its element type comes from the SerialInfo
        // sample.
        this.serialList = (ArrayList) in.read((Object) cache_serialList, 3, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_serialList.add(new SerialInfo());
    }
}
