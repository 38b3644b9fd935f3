/*
 * Wraps a result code, an error message and two optional SAllFeedDetail payloads, list and
 * boostList, as a JCE struct. writeTo always emits ret at tag 0 and the other three fields only
 * when they are non-null. readFrom reads tags 0 to 3 as optional, decoding the nested structs
 * against empty SAllFeedDetail templates built once in the static block.
 */
package com.tencent.dorlevel.wns.protocols.comic_boodo_feed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBoodoFeedRsp extends JceStruct {

    static SAllFeedDetail cache_boostList;
    static SAllFeedDetail cache_list;
    private static final long serialVersionUID = 0L;
    public SAllFeedDetail boostList = null;
    public String errmsg = "";
    public SAllFeedDetail list = null;
    public int ret = 0;

    public SGetBoodoFeedRsp() {
    }

    public SGetBoodoFeedRsp(int ret) {
        this.ret = ret;
    }

    public SGetBoodoFeedRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBoodoFeedRsp(int ret, String errmsg, SAllFeedDetail list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetBoodoFeedRsp(int ret, String errmsg, SAllFeedDetail list, SAllFeedDetail boostList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.boostList = boostList;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.list != null) {
            output.write(this.list, 2);
        }
        if (this.boostList != null) {
            output.write(this.boostList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // ret falls back to its current value when tag 0 is absent, so a fresh instance decodes it
        // as 0. The nested payloads are read as whole SAllFeedDetail structs, and their own
        // readFrom handles the comic and video lists.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.list = (SAllFeedDetail) input.read(cache_list, 2, false);
        this.boostList = (SAllFeedDetail) input.read(cache_boostList, 3, false);
    }

    static {
        cache_list = new SAllFeedDetail();
        cache_boostList = new SAllFeedDetail();
    }
}
