/*
 * Reply carrying a list of STagsClassification records under JCE tag 0. writeTo leaves the tag out
 * when the list is null, and readFrom rebuilds the list using the static one-element template to
 * know which record type to decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagsClassificationRsp
        extends JceStruct {
    public ArrayList<STagsClassification> classifications;

    public SGetTagsClassificationRsp() {
        this.classifications = null;
    }

    public SGetTagsClassificationRsp(final ArrayList<STagsClassification> classifications) {
        this.classifications = null;
        this.classifications = classifications;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (null != this.classifications) {
            os.write(this.classifications, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The Object returned by the reader is cast unchecked to the list type and replaces the
        // whole field.
        this.classifications = (ArrayList<STagsClassification>) is.read((Object) SGetTagsClassificationRsp.classificationsCache, 0, false);
    }

    /**
     * Generic types are erased at run time, so a list with a real element is needed as a type
     * template; it is shared by every instance and built once at class load.
     */
    static ArrayList<STagsClassification> classificationsCache;
    private static final long serialVersionUID = 0L;
    static {
        // Sample element so the reader knows the list's element type.
        SGetTagsClassificationRsp.classificationsCache = new ArrayList<STagsClassification>();
        final STagsClassification classification = new STagsClassification();
        SGetTagsClassificationRsp.classificationsCache.add(classification);
    }
}
