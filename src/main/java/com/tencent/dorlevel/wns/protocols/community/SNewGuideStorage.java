/*
 * Holds three optional string-to-long maps, which writeTo writes to JCE tags 0, 1 and 2, each only
 * when it is non-null. readFrom reads the same tags back as optional fields. For each one it
 * passes a static sample map, so the stream knows the key and value types to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SNewGuideStorage extends JceStruct {

    static Map<String, Long> cache_map_kol_tag;
    static Map<String, Long> cache_map_pgc_tag;
    static Map<String, Long> cache_map_interest_tag;
    private static final long serialVersionUID = 0;
    public Map<String, Long> map_kol_tag;
    public Map<String, Long> map_pgc_tag;
    public Map<String, Long> map_interest_tag;

    static {
        // Each sample map has one entry, "" mapped to 0, only to show the decoder String keys and
        // Long values; the three samples are static and shared across instances.
        cache_map_kol_tag = new HashMap<>();

        Long localLong = 0L;
        cache_map_kol_tag.put("", localLong);

        cache_map_pgc_tag = new HashMap<>();
        Long localLong1 = 0L;
        cache_map_pgc_tag.put("", localLong1);

        cache_map_interest_tag = new HashMap<>();
        Long localLong2 = 0L;
        cache_map_interest_tag.put("", localLong2);

    }

    public SNewGuideStorage() {

        this.map_kol_tag = null;

        this.map_pgc_tag = null;

        this.map_interest_tag = null;
    }

    /**
     * The other two maps stay null, so they are left out of the encoding.
     */
    public SNewGuideStorage(Map<String, Long> map_kol_tag) {

        this.map_kol_tag = map_kol_tag;
    }

    public SNewGuideStorage(Map<String, Long> map_kol_tag, Map<String, Long> map_pgc_tag) {

        this.map_kol_tag = map_kol_tag;

        this.map_pgc_tag = map_pgc_tag;
    }

    public SNewGuideStorage(Map<String, Long> map_kol_tag, Map<String, Long> map_pgc_tag, Map<String, Long> map_interest_tag) {

        this.map_kol_tag = map_kol_tag;

        this.map_pgc_tag = map_pgc_tag;

        this.map_interest_tag = map_interest_tag;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The null checks keep absent maps off the wire, and the ascending tag order here matches
        // the order in which readFrom reads them.
        if (this.map_kol_tag != null) {

            jceOutputStream.write(this.map_kol_tag, 0);
        }
        if (this.map_pgc_tag != null) {

            jceOutputStream.write(this.map_pgc_tag, 1);
        }
        if (this.map_interest_tag != null) {

            jceOutputStream.write(this.map_interest_tag, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {



        // The casts are unchecked; the decoded map's key and value types follow the sample map
        // passed in.
        this.map_kol_tag = ((Map<String, Long>) jceInputStream.read((Object) cache_map_kol_tag, 0, false));


        this.map_pgc_tag = ((Map<String, Long>) jceInputStream.read((Object) cache_map_pgc_tag, 1, false));


        this.map_interest_tag = ((Map<String, Long>) jceInputStream.read((Object) cache_map_interest_tag, 2, false));
    }
}
