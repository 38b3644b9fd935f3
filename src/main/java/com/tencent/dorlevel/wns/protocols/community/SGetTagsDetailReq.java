/*
 * Request holding a list of Integer tag ids under JCE tag 0 and an int all_tag under tag 1.
 * writeTo and readFrom walk the two tags in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagsDetailReq
        extends JceStruct {
    public ArrayList<Integer> tag_ids;
    public int all_tag;

    public SGetTagsDetailReq() {
        this.tag_ids = null;
        this.all_tag = 0;
    }

    public SGetTagsDetailReq(final ArrayList<Integer> tag_ids) {
        this.tag_ids = null;
        this.all_tag = 0;
        this.tag_ids = tag_ids;
    }

    public SGetTagsDetailReq(final ArrayList<Integer> tag_ids, final int all_tag) {
        this.tag_ids = null;
        this.all_tag = 0;
        this.tag_ids = tag_ids;
        this.all_tag = all_tag;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // The list is written only when non-null, while all_tag is always written. A request built
        // with no arguments therefore encodes only tag 1, with value 0.
        if (null != this.tag_ids) {
            os.write(this.tag_ids, 0);
        }
        os.write(this.all_tag, 1);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The static one-element list tells the reader to decode Integer elements; the unchecked
        // cast restores the list type.
        this.tag_ids = (ArrayList<Integer>) is.read((Object) SGetTagsDetailReq.tagIdsCache, 0, false);
        // A missing tag 1 leaves all_tag at its current value.
        this.all_tag = is.read(this.all_tag, 1, false);
    }

    /**
     * Created once at class load and shared by all instances, because erased generics leave an
     * empty list with no element type.
     */
    static ArrayList<Integer> tagIdsCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample element so the reader knows the list's element type.
        SGetTagsDetailReq.tagIdsCache = new ArrayList<Integer>();
        final Integer tagId = 0;
        SGetTagsDetailReq.tagIdsCache.add(tagId);
    }
}
