/*
 * Holds feed-request parameters: four numeric fields written unconditionally at tags 0 to 3, and
 * read back as optional with each field's current value as the fallback.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFeedReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int feedsLength = 0;
    public int opData = 0;
    /**
     * opType is the only long field here, so it goes through the long overloads of write and read
     * at tag 1.
     */
    public long opType = 0;
    public int plat = 0;

    public SGetFeedReq() {
    }

    public SGetFeedReq(int feedsLength) {
        this.feedsLength = feedsLength;
    }

    /**
     * Partial constructors leave omitted fields at 0, so new SGetFeedReq(20, 3L) still sends
     * opData 0 and plat 0 at tags 2 and 3.
     */
    public SGetFeedReq(int feedsLength, long opType) {
        this.feedsLength = feedsLength;
        this.opType = opType;
    }

    public SGetFeedReq(int feedsLength, long opType, int opData) {
        this.feedsLength = feedsLength;
        this.opType = opType;
        this.opData = opData;
    }

    public SGetFeedReq(int feedsLength, long opType, int opData, int plat) {
        this.feedsLength = feedsLength;
        this.opType = opType;
        this.opData = opData;
        this.plat = plat;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.feedsLength, 0);
        baseOutputStream.write(this.opType, 1);
        baseOutputStream.write(this.opData, 2);
        baseOutputStream.write(this.plat, 3);
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.feedsLength = baseInputStream.read(this.feedsLength, 0, false);
        this.opType = baseInputStream.read(this.opType, 1, false);
        this.opData = baseInputStream.read(this.opData, 2, false);
        this.plat = baseInputStream.read(this.plat, 3, false);
    }
}
