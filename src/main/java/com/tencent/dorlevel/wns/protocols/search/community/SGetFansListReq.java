/*
 * Holds a session struct and three long values (index, num, uin) and converts them to and from JCE
 * tags 0 to 3. writeTo and readFrom use the same tag numbers, which form the wire contract with
 * the peer.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFansListReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public long index = 0;
    public long num = 0;
    public long uin = 0;

    public SGetFansListReq() {
    }

    public SGetFansListReq(SUinSession session, long index, long num, long uin) {
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Only the session can be null, so it is the only field that may be left out. The three
        // longs are always written, including when they are 0.
        if (this.session != null) {
            jos.write(this.session, 0);
        }
        jos.write(this.index, 1);
        jos.write(this.num, 2);
        jos.write(this.uin, 3);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // cache_session only tells the stream which struct type to decode at tag 0; the longs
        // instead fall back to their current values.
        this.session = (SUinSession) jis.read(cache_session, 0, false);
        this.index = jis.read(this.index, 1, false);
        this.num = jis.read(this.num, 2, false);
        this.uin = jis.read(this.uin, 3, false);
    }
}
