/*
 * Request for app comic feeds: a user session plus two ints, feedsLength and comicType, encoded as
 * JCE tags 0, 1 and 2. writeTo omits a null session but always writes both ints, and readFrom
 * reads all three as optional in that tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAppComicFeedsReq extends JceStruct {
    /**
     * Decoding template for tag 0; never written.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public int comicType = 0;
    public int feedsLength = 0;
    public SUinSession session = null;

    public SGetAppComicFeedsReq() {
    }

    public SGetAppComicFeedsReq(SUinSession session) {
        this.session = session;
    }

    /**
     * Fields not passed keep their defaults; for example, new SGetAppComicFeedsReq(s, 20) sends
     * comicType 0.
     */
    public SGetAppComicFeedsReq(SUinSession session, int feedsLength) {
        this.session = session;
        this.feedsLength = feedsLength;
    }

    public SGetAppComicFeedsReq(SUinSession session, int feedsLength, int comicType) {
        this.session = session;
        this.feedsLength = feedsLength;
        this.comicType = comicType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.session != null) {
            os.write(this.session, 0);
        }
        os.write(this.feedsLength, 1);
        os.write(this.comicType, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // An absent tag 0 is read without error because the required flag is false.
        this.session = (SUinSession) is.read(cache_session, 0, false);
        this.feedsLength = is.read(this.feedsLength, 1, false);
        this.comicType = is.read(this.comicType, 2, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
