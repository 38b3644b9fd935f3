package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field record; iShowModel travels under tag 0 and is written on every call to writeTo.
 */
public final class AdsInteraction extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iShowModel = 0;

    public AdsInteraction() {
    }

    public AdsInteraction(int iShowModel) {
        this.iShowModel = iShowModel;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iShowModel, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iShowModel = baseData.O000000o(this.iShowModel, 0, false);
    }
}
