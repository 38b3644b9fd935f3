/*
 * Wraps a list of SRecommendItem entries as one JCE struct field at tag 0. writeTo emits the list
 * only when it is non-null, so an unset list leaves tag 0 out of the stream. readFrom decodes tag
 * 0 as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRecommend extends JceStruct {
    /**
     * One-element prototype list, filled in the static block, that tells the reader to decode each
     * element of tag 0 as an SRecommendItem; it is shared by every instance.
     */
    static ArrayList<SRecommendItem> cache_vecRecommend;
    private static final long serialVersionUID = 0;
    public ArrayList<SRecommendItem> vecRecommend = null;

    public SRecommend() {
    }

    public SRecommend(ArrayList<SRecommendItem> vecRecommend) {
        this.vecRecommend = vecRecommend;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.vecRecommend != null) {
            output.write(this.vecRecommend, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vecRecommend = (ArrayList) input.read((Object) cache_vecRecommend, 0, false);
    }

    static {
        cache_vecRecommend = new ArrayList();
        cache_vecRecommend.add(new SRecommendItem());
    }
}
