/*
 * Carries one picture's sPicId plus three Integer-keyed maps (widths, heights and per-key
 * SComicPicItemDetail records) and encodes them in the JCE tagged format. writeTo emits each
 * non-null field under tags 0 to 3, and readFrom reads the same tags back in the same order.
 * readFrom passes the static sample maps so the reader knows which key and value types to build.
 * The samples are filled once at class load and shared by every instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SComicPicItem extends JceStruct {
    static Map<Integer, SComicPicItemDetail> cache_mapDetail = null;
    static Map<Integer, Integer> cache_mapPicHeight = null;
    static Map<Integer, Integer> cache_mapPicWidth = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<Integer, SComicPicItemDetail> mapDetail = null;
    public Map<Integer, Integer> mapPicHeight = null;
    public Map<Integer, Integer> mapPicWidth = null;
    public String sPicId = "";

    // Sample entries that tell the reader which key and value types to decode
    static {
        // These assignments only stick because static initializers run in textual order, so the
        // field initializers above, including the ones setting null, have already run; moving this
        // block above the declarations would let them reset the samples.
        cache_mapPicWidth.put(0, 0);
        cache_mapPicHeight = new HashMap();
        cache_mapPicHeight.put(0, 0);
        cache_mapDetail = new HashMap();
        cache_mapDetail.put(0, new SComicPicItemDetail());
    }

    public SComicPicItem() {
    }

    public SComicPicItem(String sPicId) {
        this.sPicId = sPicId;
    }

    public SComicPicItem(String sPicId, Map<Integer, Integer> mapPicWidth) {
        this.sPicId = sPicId;
        this.mapPicWidth = mapPicWidth;
    }

    public SComicPicItem(String sPicId, Map<Integer, Integer> mapPicWidth, Map<Integer, Integer> mapPicHeight) {
        this.sPicId = sPicId;
        this.mapPicWidth = mapPicWidth;
        this.mapPicHeight = mapPicHeight;
    }

    public SComicPicItem(String sPicId, Map<Integer, Integer> mapPicWidth, Map<Integer, Integer> mapPicHeight, Map<Integer, SComicPicItemDetail> mapDetail) {
        this.sPicId = sPicId;
        this.mapPicWidth = mapPicWidth;
        this.mapPicHeight = mapPicHeight;
        this.mapDetail = mapDetail;
    }

    /**
     * Null fields are skipped, so their tag is absent from the output; sPicId starts as an empty
     * string, so it is written unless set to null.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sPicId != null) {
            out.write(this.sPicId, 0);
        }
        if (this.mapPicWidth != null) {
            out.write(this.mapPicWidth, 1);
        }
        if (this.mapPicHeight != null) {
            out.write(this.mapPicHeight, 2);
        }
        if (this.mapDetail != null) {
            out.write(this.mapDetail, 3);
        }
    }

    /**
     * Each false argument marks the tag as optional, so an absent tag is not an error; tag numbers
     * here must match writeTo exactly.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.sPicId = in.readString(0, false);
        this.mapPicWidth = (Map) in.read(cache_mapPicWidth, 1, false);
        this.mapPicHeight = (Map) in.read(cache_mapPicHeight, 2, false);
        this.mapDetail = (Map) in.read(cache_mapDetail, 3, false);
    }
}
