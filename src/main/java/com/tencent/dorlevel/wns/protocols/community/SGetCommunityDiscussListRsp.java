package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * total is its own long field at tag 0, not derived from list. It is written even when list is
 * null and left out.
 */
public final class SGetCommunityDiscussListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<SSGetCommunityDiscussListRspItem> cache_list = new ArrayList<>();
    public long total = 0;
    public ArrayList<SSGetCommunityDiscussListRspItem> list = null;

    public SGetCommunityDiscussListRsp() {
    }

    public SGetCommunityDiscussListRsp(long total) {
        this.total = total;
    }

    public SGetCommunityDiscussListRsp(long total, ArrayList<SSGetCommunityDiscussListRspItem> list) {
        this.total = total;
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.total, 0);
        if (this.list != null) {
            out.O000000o(this.list, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.total = in.O000000o(this.total, 0, false);
        // cache_list is static and shared. Its one SSGetCommunityDiscussListRspItem is a type
        // sample, not data.
        this.list = (ArrayList) in.O000000o((Object) cache_list, 1, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_list.add(new SSGetCommunityDiscussListRspItem());
    }
}
