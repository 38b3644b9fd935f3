/*
 * Request struct for app comic feeds, carrying a user session, a feed count and a comic type under
 * tags 0 to 2. cache_session is one static instance built at class load and handed to the stream,
 * so readFrom knows which struct type to decode at tag 0.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SGetAppComicFeedsReq extends JceStruct {
    static SUinSession cache_session;

    static {
        cache_session = new SUinSession();
    }

    public SUinSession session = null;
    public int feedsLength = 0;
    public int comicType = 0;

    public SGetAppComicFeedsReq() {
    }

    public SGetAppComicFeedsReq(SUinSession session, int feedsLength, int comicType) {
        this.session = session;
        this.feedsLength = feedsLength;
        this.comicType = comicType;
    }

    public void writeTo(JceOutputStream outputStream) {
        // A null session is left out, so the stream then carries only tags 1 and 2.
        if (session != null) {
            outputStream.write(session, 0);
        }
        outputStream.write(feedsLength, 1);
        outputStream.write(comicType, 2);
    }

    public void readFrom(JceInputStream inputStream) {
        session = (SUinSession) inputStream.read(cache_session, 0, false);
        feedsLength = inputStream.read(feedsLength, 1, false);
        comicType = inputStream.read(comicType, 2, false);
    }
}
