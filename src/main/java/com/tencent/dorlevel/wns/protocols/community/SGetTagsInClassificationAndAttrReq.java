/*
 * Paging request with five int fields (classification_id, attr_id, begin_index, size and all_tag)
 * under JCE tags 0 to 4. writeTo always writes all five, since none can be null. readFrom reads
 * them back in the same order, and any tag missing from the stream keeps the field's current
 * value.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagsInClassificationAndAttrReq
        extends JceStruct {
    public int classification_id;
    public int attr_id;
    public int begin_index;
    /**
     * size defaults to -1, while every other field defaults to 0.
     */
    public int size;
    public int all_tag;

    public SGetTagsInClassificationAndAttrReq() {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
    }

    /**
     * The constructors form a chain that each takes one more leading field. Each first resets all
     * five fields to the defaults and then assigns its arguments, so fields not passed keep those
     * defaults.
     */
    public SGetTagsInClassificationAndAttrReq(final int classification_id) {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
        this.classification_id = classification_id;
    }

    public SGetTagsInClassificationAndAttrReq(final int classification_id, final int attr_id) {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
        this.classification_id = classification_id;
        this.attr_id = attr_id;
    }

    public SGetTagsInClassificationAndAttrReq(final int classification_id, final int attr_id, final int begin_index) {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
        this.classification_id = classification_id;
        this.attr_id = attr_id;
        this.begin_index = begin_index;
    }

    /**
     * Example: new SGetTagsInClassificationAndAttrReq(3, 7, 20, 10) gives classification_id 3,
     * attr_id 7, begin_index 20, size 10 and all_tag 0.
     */
    public SGetTagsInClassificationAndAttrReq(final int classification_id, final int attr_id, final int begin_index, final int size) {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
        this.classification_id = classification_id;
        this.attr_id = attr_id;
        this.begin_index = begin_index;
        this.size = size;
    }

    public SGetTagsInClassificationAndAttrReq(final int classification_id, final int attr_id, final int begin_index, final int size, final int all_tag) {
        this.classification_id = 0;
        this.attr_id = 0;
        this.begin_index = 0;
        this.size = -1;
        this.all_tag = 0;
        this.classification_id = classification_id;
        this.attr_id = attr_id;
        this.begin_index = begin_index;
        this.size = size;
        this.all_tag = all_tag;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // Every field is a primitive, so all five tags are always written in ascending order, 0
        // through 4.
        os.write(this.classification_id, 0);
        os.write(this.attr_id, 1);
        os.write(this.begin_index, 2);
        os.write(this.size, 3);
        os.write(this.all_tag, 4);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // Each read passes the field's current value as the fallback. If the stream holds only
        // tags 0 and 1, a new request keeps begin_index 0, size -1 and all_tag 0.
        this.classification_id = is.read(this.classification_id, 0, false);
        this.attr_id = is.read(this.attr_id, 1, false);
        this.begin_index = is.read(this.begin_index, 2, false);
        this.size = is.read(this.size, 3, false);
        this.all_tag = is.read(this.all_tag, 4, false);
    }

    private static final long serialVersionUID = 0L;
}
