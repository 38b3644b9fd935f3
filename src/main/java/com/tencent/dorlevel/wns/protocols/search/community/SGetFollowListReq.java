/*
 * Requests a page of a user's follow list, with a session, start index, count and uin under JCE
 * tags 0 to 3. The long fields are written every time. The session is skipped when null and
 * decoded with cache_session as a template.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFollowListReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;
    public long index = 0;
    public long num = 0;
    public long uin = 0;

    public SGetFollowListReq() {
    }

    public SGetFollowListReq(SUinSession session, long index, long num, long uin) {
        this.session = session;
        this.index = index;
        this.num = num;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.session != null) {
            jceOutputStream.write(this.session, 0);
        }
        // Each long is written even when zero. readFrom keeps the current value for any of tags 1
        // to 3 that are absent.
        jceOutputStream.write(this.index, 1);
        jceOutputStream.write(this.num, 2);
        jceOutputStream.write(this.uin, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        this.index = jceInputStream.read(this.index, 1, false);
        this.num = jceInputStream.read(this.num, 2, false);
        this.uin = jceInputStream.read(this.uin, 3, false);
    }

}
