/*
 * Request holding a single classification id, written as an int under JCE tag 0 and read back from
 * that same tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagsAttributeReq
        extends JceStruct {
    public int classification_id;

    public SGetTagsAttributeReq() {
        this.classification_id = 0;
    }

    public SGetTagsAttributeReq(final int classification_id) {
        this.classification_id = 0;
        this.classification_id = classification_id;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        os.write(this.classification_id, 0);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // If tag 0 is missing, the field keeps its current value, which is 0 on a newly built
        // request.
        this.classification_id = is.read(this.classification_id, 0, false);
    }

    private static final long serialVersionUID = 0L;
}
