/*
 * Describes where a comment came from: an id string at tag 0, a type string at tag 1, a long touin
 * at tag 2, an int srcIdType at tag 3 and a string-to-string reportParams map at tag 4. Each
 * constructor fills a leading run of these fields in tag order. writeTo skips null strings and a
 * null map, and readFrom reads every tag as optional, so a partly filled object still round-trips.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class STCommentFromDetail extends JceStruct {
    /**
     * Template map whose single String-to-String entry, added in the static block, tells the JCE
     * reader the key and value types for tag 4.
     */
    static Map<String, String> cache_reportParams;

    public String id           = "";

    public String type         = "";

    /**
     * Read and written as a 64-bit value at tag 2, unlike the int fields.
     */
    public long   touin        = 0L;

    public int    srcIdType    = 0;

    public Map<String, String> reportParams = null;

    public STCommentFromDetail() {
    }

    public STCommentFromDetail(String id) {
        this.id = id;
    }

    public STCommentFromDetail(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public STCommentFromDetail(String id, String type, long touin) {
        this.id = id;
        this.type = type;
        this.touin = touin;
    }

    public STCommentFromDetail(String id, String type, long touin, int srcIdType) {
        this.id = id;
        this.type = type;
        this.touin = touin;
        this.srcIdType = srcIdType;
    }

    public STCommentFromDetail(String id, String type, long touin, int srcIdType, Map<String, String> reportParams) {
        this.id = id;
        this.type = type;
        this.touin = touin;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        if (null != this.id) {
            os.write(this.id, 0);
        }
        if (null != this.type) {
            os.write(this.type, 1);
        }
        // touin and srcIdType are always written, even when 0; the strings and the map are written
        // only when non-null.
        os.write(this.touin, 2);
        os.write(this.srcIdType, 3);
        if (null != this.reportParams) {
            os.write(this.reportParams, 4);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.id = is.readString(0, false);
        this.type = is.readString(1, false);
        this.touin = is.read(this.touin, 2, false);
        this.srcIdType = is.read(this.srcIdType, 3, false);
        // The cached map serves only as a type template for tag 4. A missing tag is accepted
        // because the read is optional.
        this.reportParams = (Map<String, String>)is.read((Object)STCommentFromDetail.cache_reportParams, 4, false);
    }

    private static final long serialVersionUID = 0L;

    static {
        (STCommentFromDetail.cache_reportParams = new HashMap<String, String>()).put("", "");
    }
}
