package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for a follow list page. session goes under tag 0 only when not null; index, num and uin
 * go under tags 1 to 3 and are always written. Unlike SGetFansListReq, there is no lastUin field.
 */
public final class SGetFollowListReq extends O0000Oo0 {

    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public SUinSession session;
    public long index;
    public long num;
    public long uin;

    /**
     * All numeric fields start at 0. Each longer constructor resets them before copying its
     * arguments, so trailing values it does not take are sent as 0.
     */
    public SGetFollowListReq() {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
    }

    public SGetFollowListReq(SUinSession session) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
    }

    public SGetFollowListReq(SUinSession session, long index) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
    }

    public SGetFollowListReq(SUinSession session, long index, long num) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
    }

    public SGetFollowListReq(SUinSession session, long index, long num, long uin) {
        this.session = null;
        this.index = 0;
        this.num = 0;
        this.uin = 0;
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }

        out.O000000o(this.index, 1);
        out.O000000o(this.num, 2);
        out.O000000o(this.uin, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.index = in.O000000o(this.index, 1, false);
        this.num = in.O000000o(this.num, 2, false);
        this.uin = in.O000000o(this.uin, 3, false);
    }
}
