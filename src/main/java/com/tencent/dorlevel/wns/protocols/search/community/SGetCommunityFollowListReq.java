/*
 * Paged request holding a session under tag 0, a long start index under tag 1 and a long count
 * under tag 2. Both longs are always written, and readFrom keeps their current values when their
 * tags are absent.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityFollowListReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    public long index = 0L;

    public long num = 0L;

    public SGetCommunityFollowListReq() {
    }

    public SGetCommunityFollowListReq(SUinSession session, long index, long num) {
        this.session = session;
        this.index = index;
        this.num = num;
    }

    /**
     * Only the session is conditional and is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.index, 1);
        _os.write(this.num, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.index = _is.read(this.index, 1, false);
        this.num = _is.read(this.num, 2, false);
    }
}
