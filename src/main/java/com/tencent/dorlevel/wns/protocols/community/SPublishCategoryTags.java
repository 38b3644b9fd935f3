/*
 * Carries a list of SPublishCategoryTag values as a JCE struct, with the list under tag 0; writeTo
 * and readFrom are the two halves of the wire mapping.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPublishCategoryTags extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Holds one sample element, added in the static block, so the reader knows which element type
     * to decode for tag 0.
     */
    static ArrayList<SPublishCategoryTag> cache_list = new ArrayList<>();
    public ArrayList<SPublishCategoryTag> list = null;

    public SPublishCategoryTags() {
    }

    public SPublishCategoryTags(ArrayList<SPublishCategoryTag> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.list != null) {
            out.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
    }

    static {
        cache_list.add(new SPublishCategoryTag());
    }
}
