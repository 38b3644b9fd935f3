/*
 * Request carrying a list of ad item records under tag 0. The list is left out when null and read
 * back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportAdExplosionReq extends JceStruct {
    /**
     * A shared one-element list that readFrom passes to the stream as a template; the AdItemInfo
     * added in the static block tells the decoder which element type to build.
     */
    static ArrayList<AdItemInfo> cache_adExplosureItemList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<AdItemInfo> adExplosureItemList = null;

    static {
        cache_adExplosureItemList.add(new AdItemInfo());
    }

    public SReportAdExplosionReq() {
    }

    public SReportAdExplosionReq(ArrayList<AdItemInfo> adExplosureItemList) {
        this.adExplosureItemList = adExplosureItemList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<AdItemInfo> arrayList = this.adExplosureItemList;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The generic read returns Object, so the result is cast back to ArrayList; the template
        // is passed for its type, not as the storage for this instance.
        this.adExplosureItemList = (ArrayList) jceInputStream.read((Object) cache_adExplosureItemList, 0, false);
    }
}
