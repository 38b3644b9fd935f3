/*
 * Request holding a notify name and a list of AdsNotifyItem entries, serialized at tags 0 and 1.
 * writeTo skips whichever of the two is null. readFrom decodes the list using a one-element static
 * list as the template for its element type.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsNotifyReq extends JceStruct {
    /**
     * Template list whose single empty AdsNotifyItem tells the reader which struct to build for
     * each element. The static block fills it at class load, before any readFrom can run.
     */
    static ArrayList<AdsNotifyItem> cache_vNotifyItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public String sNotifyName = "";
    public ArrayList<AdsNotifyItem> vNotifyItem = null;

    static {
        cache_vNotifyItem.add(new AdsNotifyItem());
    }

    public AdsNotifyReq() {
    }

    public AdsNotifyReq(String sNotifyName) {
        this.sNotifyName = sNotifyName;
    }

    public AdsNotifyReq(String sNotifyName, ArrayList<AdsNotifyItem> vNotifyItem) {
        this.sNotifyName = sNotifyName;
        this.vNotifyItem = vNotifyItem;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.sNotifyName != null) {
            baseAdapterPlugin.write(this.sNotifyName, 0);
        }
        if (this.vNotifyItem != null) {
            baseAdapterPlugin.write(this.vNotifyItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.sNotifyName = baseData.readString(0, false);
        // The tag number 1 must match the one used in writeTo, or the list is never found when
        // decoding.
        this.vNotifyItem = (ArrayList) baseData.read((Object) cache_vNotifyItem, 1, false);
    }
}
