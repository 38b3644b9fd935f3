package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideOfflineIndexItem extends JceStruct {
    static ArrayList<AdInsideOrderIndexItem> cache_orderIndexItemList = new ArrayList<>();
    static {
        cache_orderIndexItemList.add(new AdInsideOrderIndexItem());
    }
    public ArrayList<AdInsideOrderIndexItem> orderIndexItemList = null;

    public AdInsideOfflineIndexItem() {
    }

    public AdInsideOfflineIndexItem(ArrayList<AdInsideOrderIndexItem> orderIndexItemList) {
        this.orderIndexItemList = orderIndexItemList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (orderIndexItemList != null) {
            os.write(orderIndexItemList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        orderIndexItemList = (ArrayList<AdInsideOrderIndexItem>) is.read(cache_orderIndexItemList, 0, false);
    }
}
