/*
 * Describes one anchor ad: its type, the anchor point where it applies and a list of template
 * items, serialized as JCE tags 0 to 2. The nested struct and the list are decoded using static
 * templates so the reader knows what type to build.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdAnchorItem extends JceStruct {
    static int cache_adType = 0;
    static AdAnchorPointItem cache_pointItem = new AdAnchorPointItem();
    static ArrayList<AdTempletItem> cache_templetItemList = new ArrayList();

    public int adType = 0;
    public AdAnchorPointItem pointItem = null;
    public ArrayList<AdTempletItem> templetItemList = null;

    public AdAnchorItem() {
    }

    public AdAnchorItem(int adType, AdAnchorPointItem pointItem, ArrayList<AdTempletItem> templetItemList) {
        this.adType = adType;
        this.pointItem = pointItem;
        this.templetItemList = templetItemList;
    }

    static {
        // One sample AdTempletItem tells the reader the element type of the list at tag 2.
        cache_templetItemList.add(new AdTempletItem());
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.adType, 0);
        // Null struct and list fields are omitted, so tags 1 and 2 are optional on both sides.
        if (this.pointItem != null) {
            out.write(this.pointItem, 1);
        }
        if (this.templetItemList != null) {
            out.write(this.templetItemList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.adType = in.read(this.adType, 0, false);
        this.pointItem = (AdAnchorPointItem) in.read(cache_pointItem, 1, false);
        this.templetItemList = (ArrayList) in.read((Object) cache_templetItemList, 2, false);
    }
}
