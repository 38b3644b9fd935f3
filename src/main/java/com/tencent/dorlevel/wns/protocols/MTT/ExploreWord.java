package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A word and its float weight under tags 0 and 1. sWord is omitted when null, while fWeight is
 * always written, 0.0f unless set.
 */
public final class ExploreWord extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String sWord;
    public float fWeight;
    
    public ExploreWord() {
        this.sWord = "";
        this.fWeight = 0.0f;
    }
    
    public ExploreWord(final String sWord) {
        this.sWord = "";
        this.fWeight = 0.0f;
        this.sWord = sWord;
    }
    
    public ExploreWord(final String sWord, final float fWeight) {
        this.sWord = "";
        this.fWeight = 0.0f;
        this.sWord = sWord;
        this.fWeight = fWeight;
    }
    
    @Override
    public void writeTo(final O0000OOo baseAdapterPlugin) {
        if (this.sWord != null) {
            baseAdapterPlugin.O000000o(this.sWord, 0);
        }
        baseAdapterPlugin.O000000o(this.fWeight, 1);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 baseData) {
        this.sWord = baseData.O000000o(0, false);
        // fWeight is read with its current value passed in. That value is 0.0f after any
        // constructor that does not take a weight.
        this.fWeight = baseData.O000000o(this.fWeight, 1, false);
    }
}
