/*
 * Pairs a long timestamp with an SReadInfo record in a two-tag JCE struct. The timestamp, tag 0,
 * is written on every call, and data, tag 1, only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_collect.SReadInfo;

public final class SOriginHistory extends JceStruct {
    public long timestamp;
    public SReadInfo data;
    /**
     * This default SReadInfo is handed to the reader as the type prototype for tag 1, and all
     * instances share it.
     */
    static SReadInfo cache_data = new SReadInfo();
    private static final long serialVersionUID = 0L;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.timestamp, 0);
        if (this.data != null) {
            baseAdapterPlugin.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.timestamp = baseData.read(this.timestamp, 0, false);
        this.data = (SReadInfo) baseData.read(cache_data, 1, false);
    }

    public SOriginHistory() {
        this.timestamp = 0;
        // data defaults to null, so an instance built without it encodes only the timestamp.
        this.data = null;
    }

    public SOriginHistory(long timestamp) {
        this.timestamp = 0;
        this.data = null;
        this.timestamp = timestamp;
    }

    public SOriginHistory(long timestamp, SReadInfo data) {
        this.timestamp = 0;
        this.data = null;
        this.timestamp = timestamp;
        this.data = data;
    }
}
