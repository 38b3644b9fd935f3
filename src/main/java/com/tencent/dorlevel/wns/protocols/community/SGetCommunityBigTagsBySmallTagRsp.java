/*
 * Response wrapping a single list of strings under JCE tag 0. The list is written only when
 * non-null and is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityBigTagsBySmallTagRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_bigTagNameVec = new ArrayList<>();
    public ArrayList<String> bigTagNameVec = null;

    public SGetCommunityBigTagsBySmallTagRsp() {
    }

    public SGetCommunityBigTagsBySmallTagRsp(ArrayList<String> bigTagNameVec) {
        this.bigTagNameVec = bigTagNameVec;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.bigTagNameVec != null) {
            out.write(this.bigTagNameVec, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Tag 0 decodes as a list of strings because the only element in cache_bigTagNameVec is a
        // string. The flag is false, so the tag may be absent.
        this.bigTagNameVec = (ArrayList) in.read((Object) cache_bigTagNameVec, 0, false);
    }

    // Sample element that tells the reader which element type to decode.
    static {
        cache_bigTagNameVec.add("");
    }
}
