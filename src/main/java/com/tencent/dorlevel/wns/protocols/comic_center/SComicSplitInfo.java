/*
 * Pairs an update timestamp at tag 0 with a map from section id strings to long timestamps at tag
 * 1, encoding and decoding both in ascending tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SComicSplitInfo extends JceStruct {
    /**
     * Sample map whose single entry tells the decoder to build String keys and Long values; it is
     * filled once in the static block before any decode.
     */
    static Map<String, Long> cache_mapSectionId2Ts;
    private static final long serialVersionUID = 0;
    public Map<String, Long> mapSectionId2Ts = null;
    public long uiUpdateTs = 0;

    public SComicSplitInfo() {
    }

    public SComicSplitInfo(long uiUpdateTs) {
        this.uiUpdateTs = uiUpdateTs;
    }

    public SComicSplitInfo(long uiUpdateTs, Map<String, Long> mapSectionId2Ts) {
        this.uiUpdateTs = uiUpdateTs;
        this.mapSectionId2Ts = mapSectionId2Ts;
    }

    static {
        cache_mapSectionId2Ts = new HashMap();
        cache_mapSectionId2Ts.put("", Long.valueOf(0));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uiUpdateTs, 0);
        if (this.mapSectionId2Ts != null) {
            jceOutputStream.write(this.mapSectionId2Ts, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the fallback, so an absent tag 0 leaves uiUpdateTs
        // unchanged, for example 0 on a fresh object.
        this.uiUpdateTs = jceInputStream.read(this.uiUpdateTs, 0, false);
        this.mapSectionId2Ts = (Map) jceInputStream.read((Object) cache_mapSectionId2Ts, 1, false);
    }
}
