/*
 * Carries a string-to-string rank name map at JCE tag 0 and a modification timestamp at tag 1. The
 * map is written only when non-null, and the timestamp always.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SComicCategoryInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<String, String> cache_mapRankName = new HashMap();
    public long lModifyTs = 0;
    public Map<String, String> mapRankName = null;

    public SComicCategoryInfo() {
    }

    public SComicCategoryInfo(Map<String, String> mapRankName) {
        this.mapRankName = mapRankName;
    }

    public SComicCategoryInfo(Map<String, String> mapRankName, long lModifyTs) {
        this.mapRankName = mapRankName;
        this.lModifyTs = lModifyTs;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.mapRankName != null) {
            out.write(this.mapRankName, 0);
        }
        out.write(this.lModifyTs, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.mapRankName = (Map) in.read(cache_mapRankName, 0, false);
        // A missing tag 1 keeps lModifyTs at its current value, because that value is the default
        // passed in.
        this.lModifyTs = in.read(this.lModifyTs, 1, false);
    }

    static {
        // The empty-string pair only marks both the key and value types as String for the decoder.
        cache_mapRankName.put("", "");
    }
}
