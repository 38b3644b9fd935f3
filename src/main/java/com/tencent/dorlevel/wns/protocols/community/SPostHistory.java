/*
 * Pairs a long timestamp at tag 0 with an SFeeds payload at tag 1 for JCE encoding; the timestamp
 * is always written, the payload only when not null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPostHistory extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototype passed to the decoder so it knows to build an SFeeds for tag 1; shared by
     * every instance.
     */
    static SFeeds cache_data = new SFeeds();
    public long timestamp = 0;
    public SFeeds data = null;

    public SPostHistory() {
    }

    public SPostHistory(long timestamp) {
        this.timestamp = timestamp;
    }

    public SPostHistory(long timestamp, SFeeds data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.timestamp, 0);
        SFeeds data = this.data;
        if (data != null) {
            out.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.timestamp = in.read(this.timestamp, 0, false);
        this.data = (SFeeds) in.read(cache_data, 1, false);
    }
}
