/*
 * Request holding a classification string under JCE tag 0, a list of strings under tag 1 and an
 * int source under tag 2. writeTo emits the tags in ascending order and readFrom reads them in the
 * same order. readFrom uses the static one-element string list to decode the list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagsIdByClassificationAndTagReq
        extends JceStruct {
    public String classification;
    public ArrayList<String> tags;
    public int source;

    public SGetTagsIdByClassificationAndTagReq() {
        this.classification = "";
        this.tags = null;
        this.source = 0;
    }

    public SGetTagsIdByClassificationAndTagReq(final String classification) {
        this.classification = "";
        this.tags = null;
        this.source = 0;
        this.classification = classification;
    }

    /**
     * Like the other constructors, this one resets every field to its default before assigning the
     * arguments, so source stays 0 here.
     */
    public SGetTagsIdByClassificationAndTagReq(final String classification, final ArrayList<String> tags) {
        this.classification = "";
        this.tags = null;
        this.source = 0;
        this.classification = classification;
        this.tags = tags;
    }

    public SGetTagsIdByClassificationAndTagReq(final String classification, final ArrayList<String> tags, final int source) {
        this.classification = "";
        this.tags = null;
        this.source = 0;
        this.classification = classification;
        this.tags = tags;
        this.source = source;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        // Both reference fields are skipped when null, while source is always written. With only
        // source set, the encoding holds just tag 2.
        if (null != this.classification) {
            os.write(this.classification, 0);
        }
        if (null != this.tags) {
            os.write(this.tags, 1);
        }
        os.write(this.source, 2);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // Strings are read with readString rather than the value-fallback read used for source, so
        // the current classification is not used as a fallback for a missing tag 0.
        this.classification = is.readString(0, false);
        this.tags = (ArrayList<String>) is.read((Object) SGetTagsIdByClassificationAndTagReq.tagsCache, 1, false);
        // A missing tag 2 leaves source at its current value.
        this.source = is.read(this.source, 2, false);
    }

    /**
     * Built once at class load and shared by all instances; erased generics mean only a list with
     * a real element can tell the reader the element type.
     */
    static ArrayList<String> tagsCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample element so the reader knows the list's element type.
        SGetTagsIdByClassificationAndTagReq.tagsCache = new ArrayList<String>();
        SGetTagsIdByClassificationAndTagReq.tagsCache.add("");
    }
}
