/*
 * Pairs a long date with a feed_id string and serializes them as a JCE struct, date under tag 0
 * and feed_id under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserSeedStorage extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long date;
    public String feed_id;

    public SUserSeedStorage() {
        this.date = 0;
        this.feed_id = "";
    }

    public SUserSeedStorage(long date) {
        this.date = date;
        this.feed_id = "";
    }

    public SUserSeedStorage(long date, String feed_id) {
        this.date = date;
        this.feed_id = feed_id;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.date, 0);
        // A null feed_id is left out of the stream, so readers see no tag 1; the constructors
        // default it to an empty string instead.
        if (this.feed_id != null) {
            outputStream.write(this.feed_id, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.date = inputStream.read(this.date, 0, false);
        this.feed_id = inputStream.readString(1, false);
    }
}
