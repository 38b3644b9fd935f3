package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Follow-list request by version, with fields under numbers 0 to 4. Each number must match between
 * writeTo and readFrom.
 */
public final class SGetFollowListV2Req extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public long version = 0;

    public long seq = 0;

    public long uid = 0;

    public int pageFlag = 0;

    public SGetFollowListV2Req() {
    }

    public SGetFollowListV2Req(SUinSession session) {
        this.session = session;
    }

    public SGetFollowListV2Req(SUinSession session, long version) {
        this.session = session;
        this.version = version;
    }

    public SGetFollowListV2Req(SUinSession session, long version, long seq) {
        this.session = session;
        this.version = version;
        this.seq = seq;
    }

    public SGetFollowListV2Req(SUinSession session, long version, long seq, long uid) {
        this.session = session;
        this.version = version;
        this.seq = seq;
        this.uid = uid;
    }

    public SGetFollowListV2Req(SUinSession session, long version, long seq, long uid, int pageFlag) {
        this.session = session;
        this.version = version;
        this.seq = seq;
        this.uid = uid;
        this.pageFlag = pageFlag;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // With no session set, number 0 is not written at all. The other four fields are always
        // written, as 0 when unset.
        if (null != this.session) {
            _os.O000000o(this.session, 0);
        }
        _os.O000000o(this.version, 1);
        _os.O000000o(this.seq, 2);
        _os.O000000o(this.uid, 3);
        _os.O000000o(this.pageFlag, 4);
    }

    /**
     * Sample session handed to the read of number 0. It is static, so all instances share the same
     * object.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.session = ((SUinSession) _is.O000000o(cache_session, 0, false));
        this.version = _is.O000000o(this.version, 1, false);
        this.seq = _is.O000000o(this.seq, 2, false);
        this.uid = _is.O000000o(this.uid, 3, false);
        this.pageFlag = _is.O000000o(this.pageFlag, 4, false);
    }
}
