/*
 * Combines an AdBaseInfo with a list of AdMarkLableInfo labels as optional JCE tags 0 and 1, and
 * skips null fields when writing.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdSkinInfo extends JceStruct {
    static AdBaseInfo cache_adBaseInfo = new AdBaseInfo();
    /**
     * The single empty AdMarkLableInfo in this list is a type template for decoding tag 1; all
     * instances share it, and it holds no real label.
     */
    static ArrayList<AdMarkLableInfo> cache_markLableList = new ArrayList<>();
    public AdBaseInfo adBaseInfo = null;
    public ArrayList<AdMarkLableInfo> markLableList = null;
    static {
        AdMarkLableInfo adMarkLableInfo = new AdMarkLableInfo();
        cache_markLableList.add(adMarkLableInfo);
    }

    public AdSkinInfo() {
    }

    public AdSkinInfo(AdBaseInfo adBaseInfo, ArrayList<AdMarkLableInfo> markLableList) {
        this.adBaseInfo = adBaseInfo;
        this.markLableList = markLableList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.adBaseInfo != null) {
            os.write(this.adBaseInfo, 0);
        }
        if (this.markLableList != null) {
            os.write(this.markLableList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.adBaseInfo = (AdBaseInfo) is.read(cache_adBaseInfo, 0, false);
        // The cast to a raw ArrayList is unchecked, so the template list and this field must keep
        // the same element type.
        this.markLableList = (ArrayList) is.read((Object) cache_markLableList, 1, false);
    }
}
