/*
 * Describes one experiment entry as a JCE struct: two long ids at tags 0 and 1, a string list at
 * tag 2, an int at tag 3 and a string at tag 4. Constructors fill these in that tag order, writeTo
 * emits them, and readFrom reads them back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsExpItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * String-list prototype for tag 2. The static block adds one empty string so the reader
     * decodes the elements as strings.
     */
    static ArrayList<String> cache_vExpParam = new ArrayList();
    static int cache_eLayerType = 0;
    public int eLayerType;
    public long lExpGroupId;
    public long lExpId;
    public String sExpTag;
    public ArrayList<String> vExpParam;

    static {
        cache_vExpParam.add("");
    }

    /**
     * The constructor parameters follow tag order (lExpGroupId, lExpId, vExpParam, eLayerType,
     * sExpTag), not the field declaration order, and each overload overwrites the defaults for a
     * leading run of them.
     */
    public AdsExpItem() {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
    }

    public AdsExpItem(long lExpGroupId) {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
        this.lExpGroupId = lExpGroupId;
    }

    public AdsExpItem(long lExpGroupId, long lExpId) {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
        this.lExpGroupId = lExpGroupId;
        this.lExpId = lExpId;
    }

    public AdsExpItem(long lExpGroupId, long lExpId, ArrayList<String> vExpParam) {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
        this.lExpGroupId = lExpGroupId;
        this.lExpId = lExpId;
        this.vExpParam = vExpParam;
    }

    public AdsExpItem(long lExpGroupId, long lExpId, ArrayList<String> vExpParam, int eLayerType) {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
        this.lExpGroupId = lExpGroupId;
        this.lExpId = lExpId;
        this.vExpParam = vExpParam;
        this.eLayerType = eLayerType;
    }

    public AdsExpItem(long lExpGroupId, long lExpId, ArrayList<String> vExpParam, int eLayerType, String sExpTag) {
        this.lExpGroupId = 0L;
        this.lExpId = 0L;
        this.vExpParam = null;
        this.eLayerType = 0;
        this.sExpTag = "";
        this.lExpGroupId = lExpGroupId;
        this.lExpId = lExpId;
        this.vExpParam = vExpParam;
        this.eLayerType = eLayerType;
        this.sExpTag = sExpTag;
    }

    /**
     * Both longs and eLayerType are always written, even when they are 0. A null vExpParam or
     * sExpTag leaves its tag out entirely.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.lExpGroupId, 0);
        out.write(this.lExpId, 1);
        if (this.vExpParam != null) {
            out.write(this.vExpParam, 2);
        }

        out.write(this.eLayerType, 3);
        if (this.sExpTag != null) {
            out.write(this.sExpTag, 4);
        }

    }

    /**
     * Primitive reads fall back to the current field value when a tag is absent. The list and the
     * string are replaced by whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.lExpGroupId = in.read(this.lExpGroupId, 0, false);
        this.lExpId = in.read(this.lExpId, 1, false);
        this.vExpParam = (ArrayList)in.read(cache_vExpParam, 2, false);
        this.eLayerType = in.read(this.eLayerType, 3, false);
        this.sExpTag = in.readString(4, false);
    }
}
