/*
 * Carries a paged request for a user's feed items as a JCE struct. It holds a session, the target
 * uin, a page length, a timestamp cursor, a data type and a top count. writeTo encodes these under
 * tags 0 to 5, skipping the session when it is null, and readFrom decodes the same tags as
 * optional. Each constructor fills a longer prefix of the fields and leaves the rest at zero.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPersonalDynamicReq extends JceStruct {
    /**
     * Static instance handed to the stream when decoding tag 0 so it builds an SUinSession. It is
     * shared across all instances, and no constructor assigns it to session.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int dataType = 0;
    public int feedsLength = 0;
    public long lastFeedTs = 0;
    public SUinSession session = null;
    public int topCount = 0;
    public long uin = 0;

    public SPersonalDynamicReq() {
    }

    public SPersonalDynamicReq(SUinSession session) {
        this.session = session;
    }

    public SPersonalDynamicReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    public SPersonalDynamicReq(SUinSession session, long uin, int feedsLength) {
        this.session = session;
        this.uin = uin;
        this.feedsLength = feedsLength;
    }

    public SPersonalDynamicReq(SUinSession session, long uin, int feedsLength, long lastFeedTs) {
        this.session = session;
        this.uin = uin;
        this.feedsLength = feedsLength;
        this.lastFeedTs = lastFeedTs;
    }

    public SPersonalDynamicReq(SUinSession session, long uin, int feedsLength, long lastFeedTs, int dataType) {
        this.session = session;
        this.uin = uin;
        this.feedsLength = feedsLength;
        this.lastFeedTs = lastFeedTs;
        this.dataType = dataType;
    }

    public SPersonalDynamicReq(SUinSession session, long uin, int feedsLength, long lastFeedTs, int dataType, int topCount) {
        this.session = session;
        this.uin = uin;
        this.feedsLength = feedsLength;
        this.lastFeedTs = lastFeedTs;
        this.dataType = dataType;
        this.topCount = topCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session is left out entirely, so the encoded message lacks tag 0. The numeric
        // fields are always written, zero included.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.uin, 1);
        _os.write(this.feedsLength, 2);
        _os.write(this.lastFeedTs, 3);
        _os.write(this.dataType, 4);
        _os.write(this.topCount, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        // Each primitive read passes the current field value as its default. A tag missing from
        // the input therefore leaves the field as it was, which is zero on a freshly built
        // instance.
        this.uin = _is.read(this.uin, 1, false);
        this.feedsLength = _is.read(this.feedsLength, 2, false);
        this.lastFeedTs = _is.read(this.lastFeedTs, 3, false);
        this.dataType = _is.read(this.dataType, 4, false);
        this.topCount = _is.read(this.topCount, 5, false);
    }
}
