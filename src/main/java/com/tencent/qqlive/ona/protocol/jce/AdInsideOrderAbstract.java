/*
 * Combines an ad type number with a list of order index entries and serializes them via JCE.
 * adType is required tag 0 and the list is optional tag 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsideOrderAbstract extends JceStruct {
    static int cache_adType;
    static ArrayList<AdInsideOrderIndexItem> cache_orderIndexItemList = new ArrayList<>();
    public int adType = 0;
    public ArrayList<AdInsideOrderIndexItem> orderIndexItemList = null;

    static {
        // One placeholder entry tells the reader to decode the elements of the tag 1 list as
        // AdInsideOrderIndexItem.
        cache_orderIndexItemList.add(new AdInsideOrderIndexItem());
    }

    public AdInsideOrderAbstract() {
    }

    public AdInsideOrderAbstract(int adType, ArrayList<AdInsideOrderIndexItem> orderIndexItemList) {
        this.adType = adType;
        this.orderIndexItemList = orderIndexItemList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.adType, 0);
        if (this.orderIndexItemList != null) {
            _os.write(this.orderIndexItemList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because tag 0 is required, a missing adType makes the read fail rather than leaving it
        // at 0.
        this.adType = _is.read(this.adType, 0, true);
        this.orderIndexItemList = (ArrayList) _is.read((Object) cache_orderIndexItemList, 1, false);
    }
}
