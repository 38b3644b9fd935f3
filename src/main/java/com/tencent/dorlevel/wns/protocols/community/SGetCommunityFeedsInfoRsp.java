package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * ret, errmsg and info are read with true and serialList with false; no other class here splits
 * its tags this way.
 */
public final class SGetCommunityFeedsInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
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
    public void writeTo(O0000OOo out) {
        out.O000000o(this.ret, 0);
        // errmsg and info are written with no null check, unlike serialList and the object fields
        // in the other classes.
        out.O000000o(this.errmsg, 1);
        out.O000000o(this.info, 2);
        if (this.serialList != null) {
            out.O000000o(this.serialList, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.ret = in.O000000o(this.ret, 0, true);
        this.errmsg = in.O000000o(1, true);
        this.info = (SFeeds) in.O000000o(cache_info, 2, true);
        // cache_serialList is static. Its one SerialInfo is a type sample shared by all instances.
        this.serialList = (ArrayList) in.O000000o((Object) cache_serialList, 3, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_serialList.add(new SerialInfo());
    }
}
