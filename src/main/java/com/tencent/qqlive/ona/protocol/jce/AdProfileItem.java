/*
 * Pairs one AdProfileInfo with a list of mapping strings, written as JCE tags 0 and 1 and read
 * back with both tags optional; a null field is skipped on write rather than encoded.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdProfileItem extends JceStruct {
    /**
     * Static templates give the decoder the nested struct type and the list element type; they
     * hold no decoded data.
     */
    static AdProfileInfo cache_adProfileInfo = new AdProfileInfo();
    static ArrayList<String> cache_mappingList = new ArrayList<>();
    public AdProfileInfo adProfileInfo = null;
    public ArrayList<String> mappingList = null;
    static {
        cache_mappingList.add("");
    }

    public AdProfileItem() {
    }

    public AdProfileItem(AdProfileInfo adProfileInfo, ArrayList<String> mappingList) {
        this.adProfileInfo = adProfileInfo;
        this.mappingList = mappingList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.adProfileInfo != null) {
            os.write(this.adProfileInfo, 0);
        }
        if (this.mappingList != null) {
            os.write(this.mappingList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.adProfileInfo = (AdProfileInfo) is.read(cache_adProfileInfo, 0, false);
        this.mappingList = (ArrayList) is.read((Object) cache_mappingList, 1, false);
    }
}
