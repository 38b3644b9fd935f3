/*
 * Extends the feed request with a network_type string. The four numeric fields sit at tags 0 to 3
 * as in SGetFeedReq, and the string sits at tag 4. Numbers are written unconditionally and the
 * string only when it is non-null, and all five tags are optional when reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetFeedV2Req extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int feedsLength = 0;
    public int opData = 0;
    public long opType = 0;
    public int plat = 0;
    /**
     * Defaults to the empty string, so writeTo emits tag 4 unless a caller stores null.
     */
    public String network_type = "";

    public SGetFeedV2Req() {
    }

    public SGetFeedV2Req(int feedsLength) {
        this.feedsLength = feedsLength;
    }

    public SGetFeedV2Req(int feedsLength, long opType) {
        this.feedsLength = feedsLength;
        this.opType = opType;
    }

    public SGetFeedV2Req(int feedsLength, long opType, int opData) {
        this.feedsLength = feedsLength;
        this.opType = opType;
        this.opData = opData;
    }

    public SGetFeedV2Req(int feedsLength, long opType, int opData, int plat) {
        this.feedsLength = feedsLength;
        this.opType = opType;
        this.opData = opData;
        this.plat = plat;
    }

    /**
     * Only this constructor sets network_type; the shorter ones leave it empty, and the empty
     * string is still written at tag 4.
     */
    public SGetFeedV2Req(int feedsLength, long opType, int opData, int plat, String network_type) {
        this.feedsLength = feedsLength;
        this.opType = opType;
        this.opData = opData;
        this.plat = plat;
        this.network_type = network_type;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.feedsLength, 0);
        baseOutputStream.write(this.opType, 1);
        baseOutputStream.write(this.opData, 2);
        baseOutputStream.write(this.plat, 3);
        String networkType = this.network_type;
        if (networkType != null) {
            baseOutputStream.write(networkType, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.feedsLength = baseInputStream.read(this.feedsLength, 0, false);
        this.opType = baseInputStream.read(this.opType, 1, false);
        this.opData = baseInputStream.read(this.opData, 2, false);
        this.plat = baseInputStream.read(this.plat, 3, false);
        // If tag 4 decodes to null, a later writeTo omits it, so the presence of the string can
        // change across a read-write round trip.
        this.network_type = baseInputStream.readString(4, false);
    }
}
