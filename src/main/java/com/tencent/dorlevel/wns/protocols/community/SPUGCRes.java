/*
 * Wraps a status code, two sequence numbers and an optional SPUGCFeed as a JCE struct under tags 0
 * to 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPUGCRes extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * A prototype that tells the decoder that tag 3 holds an SPUGCFeed.
     */
    static SPUGCFeed cache_feed = new SPUGCFeed();
    public SPUGCFeed feed = null;
    public long maxSeq = 0;
    public long seq = 0;
    public int status = 0;

    public SPUGCRes() {}

    public SPUGCRes(int status) {
        this.status = status;
    }

    public SPUGCRes(int status, long seq) {
        this.status = status;
        this.seq = seq;
    }

    public SPUGCRes(int status, long seq, long maxSeq) {
        this.status = status;
        this.seq = seq;
        this.maxSeq = maxSeq;
    }

    public SPUGCRes(int status, long seq, long maxSeq, SPUGCFeed feed) {
        this.status = status;
        this.seq = seq;
        this.maxSeq = maxSeq;
        this.feed = feed;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // status, seq and maxSeq are always written, while feed goes out only when non-null.
        _os.write(this.status, 0);
        _os.write(this.seq, 1);
        _os.write(this.maxSeq, 2);
        if (this.feed != null) {
            _os.write(this.feed, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All four tags are optional. Each number falls back to its current value when its tag is
        // missing.
        this.status = _is.read(this.status, 0, false);
        this.seq = _is.read(this.seq, 1, false);
        this.maxSeq = _is.read(this.maxSeq, 2, false);
        this.feed = (SPUGCFeed) _is.read(cache_feed, 3, false);
    }
}
