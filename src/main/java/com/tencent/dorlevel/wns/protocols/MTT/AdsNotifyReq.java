package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class AdsNotifyReq extends O0000Oo0 {
    /**
     * Shared one-item list passed to every readFrom. All instances reuse it, so treat it as
     * read-only.
     */
    static ArrayList<AdsNotifyItem> cache_vNotifyItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public String sNotifyName = "";
    /**
     * Null by default, so writeTo omits field 1 unless a list is supplied.
     */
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.sNotifyName != null) {
            baseAdapterPlugin.O000000o(this.sNotifyName, 0);
        }
        if (this.vNotifyItem != null) {
            baseAdapterPlugin.O000000o(this.vNotifyItem, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // These numbers must stay equal to those in writeTo: 0 for the name and 1 for the list.
        this.sNotifyName = baseData.O000000o(0, false);
        this.vNotifyItem = (ArrayList) baseData.O000000o((Object) cache_vNotifyItem, 1, false);
    }
}
