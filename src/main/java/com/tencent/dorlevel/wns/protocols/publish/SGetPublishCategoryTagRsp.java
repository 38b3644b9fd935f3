/*
 * Carries a single list of SPublishCategoryTag entries at tag 0. writeTo omits the list when it is
 * null, and readFrom decodes it using cache_tags as the element template.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPublishCategoryTagRsp extends JceStruct {
    /**
     * Holds one default SPublishCategoryTag after class initialisation, which gives the reader the
     * element type for tag 0.
     */
    static ArrayList<SPublishCategoryTag> cache_tags = new ArrayList<>();
    public ArrayList<SPublishCategoryTag> tags = null;

    public SGetPublishCategoryTagRsp() {
    }

    public SGetPublishCategoryTagRsp(ArrayList<SPublishCategoryTag> tags) {
        this.tags = tags;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tags != null) {
            jceOutputStream.write(this.tags, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.tags = (ArrayList) jceInputStream.read(cache_tags, 0, false);
    }

    static {
        cache_tags.add(new SPublishCategoryTag());
    }
}
