/*
 * Holds a map from Long to Long plus a long lExposeTime and serializes them as a JCE struct, the
 * map under tag 0 and the time under tag 1. The map starts null and is skipped on write when null;
 * the time is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SUserTopTopicExposeData extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Given one Long-to-Long entry in the static block so the stream has sample key and value
     * types when decoding tag 0; readFrom uses it only as that template.
     */
    static Map<Long, Long> cache_mapExposeTopSeq = new HashMap();
    public long lExposeTime;
    public Map<Long, Long> mapExposeTopSeq = null;

    public SUserTopTopicExposeData() {
        this.lExposeTime = 0;
    }

    public SUserTopTopicExposeData(Map<Long, Long> mapExposeTopSeq) {
        this.mapExposeTopSeq = mapExposeTopSeq;
        this.lExposeTime = 0;
    }

    public SUserTopTopicExposeData(Map<Long, Long> mapExposeTopSeq, long lExposeTime) {
        this.mapExposeTopSeq = mapExposeTopSeq;
        this.lExposeTime = lExposeTime;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.mapExposeTopSeq != null) {
            outputStream.write(this.mapExposeTopSeq, 0);
        }
        outputStream.write(this.lExposeTime, 1);
    }

    static {
        cache_mapExposeTopSeq.put(Long.valueOf(0), Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The decoded map replaces the field outright and is cast from Object with no check of its
        // element types.
        this.mapExposeTopSeq = (Map) inputStream.read((Object) cache_mapExposeTopSeq, 0, false);
        this.lExposeTime = inputStream.read(this.lExposeTime, 1, false);
    }
}
