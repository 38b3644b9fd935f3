package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class CheckPluginReq extends O0000Oo0 {
    /**
     * Prototype passed to readFrom for tag 0, as cache_vItems is for tag 1.
     */
    static UserBase cache_stUB = new UserBase();
    static ArrayList<PluginVersion> cache_vItems;
    private static final long serialVersionUID = 0;
    public UserBase stUB = null;
    public ArrayList<PluginVersion> vItems = null;

    static {
        // Prototype element that tells the reader the list's element type
        cache_vItems = new ArrayList();
        cache_vItems.add(new PluginVersion());
    }

    public CheckPluginReq() {
    }

    public CheckPluginReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public CheckPluginReq(UserBase stUB, ArrayList<PluginVersion> vItems) {
        this.stUB = stUB;
        this.vItems = vItems;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // Both tags are written unconditionally and read back with the flag true.
        output.O000000o(this.stUB, 0);
        output.O000000o(this.vItems, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.stUB = (UserBase) input.O000000o(cache_stUB, 0, true);
        this.vItems = (ArrayList) input.O000000o((Object) cache_vItems, 1, true);
    }
}
