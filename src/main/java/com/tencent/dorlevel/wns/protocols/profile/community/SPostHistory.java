/*
 * Pairs a long timestamp at tag 0 with an SFeeds struct at tag 1. The timestamp is always written,
 * the struct only when non-null, and both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

public final class SPostHistory extends JceStruct {
    public long timestamp = 0;
    public SFeeds data = null;

    public SPostHistory() {
    }

    public SPostHistory(long timestamp, SFeeds data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.timestamp, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    /**
     * Serves only as a type template telling the reader which struct to decode at tag 1.
     */
    static SFeeds cache_data = new SFeeds();

    public void readFrom(JceInputStream _is) {
        // A missing timestamp keeps the current value, 0 for a new object.
        this.timestamp = _is.read(this.timestamp, 0, false);
        this.data = (SFeeds) _is.read(cache_data, 1, false);
    }
}
