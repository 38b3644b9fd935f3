/*
 * Request message that holds a session, a user id, a count and a timestamp, and converts them to
 * and from the JCE tagged binary format. writeTo emits tags 0 to 3 in ascending order, and
 * readFrom reads the same tags back in the same order. The tag numbers are the contract with the
 * peer, so they must stay in step in both methods.
 */
package com.tencent.dorlevel.wns.protocols.profile;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SPersonalDynamicReq extends JceStruct {

    /**
     * Passed to the reader at tag 0 only as the struct type to decode; it is static and shared by
     * every instance, so it must not be changed.
     */
    static SUinSession cache_session = new SUinSession();

    public SUinSession session = null;

    //personal id
    public long uin = 0;

    //the number of dynamics
    public int feedsLength = 0;

    //last dynamic timestamp
    public long lastFeedTs = 0;

    public SPersonalDynamicReq() {
    }

    public SPersonalDynamicReq(SUinSession session, long uin, int feedsLength, long lastFeedTs) {
        this.session = session;
        this.uin = uin;
        this.feedsLength = feedsLength;
        this.lastFeedTs = lastFeedTs;
    }


    public void writeTo(JceOutputStream jceOutputStream) {
        // A null session is left out of the stream, so the output then starts at tag 1; the three
        // primitive fields are always written.
        if (null != session) {
            jceOutputStream.write(session, 0);
        }
        jceOutputStream.write(uin, 1);
        jceOutputStream.write(feedsLength, 2);
        jceOutputStream.write(lastFeedTs, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        session = (SUinSession) jceInputStream.read(cache_session, 0, false);
        uin = jceInputStream.read(uin, 1, false);
        feedsLength = jceInputStream.read(feedsLength, 2, false);
        lastFeedTs = jceInputStream.read(lastFeedTs, 3, false);
    }
}
