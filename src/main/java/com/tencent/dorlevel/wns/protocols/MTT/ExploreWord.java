/*
 * Pairs a word with a float weight, encoded as JCE tag 0 (a string, omitted when null) and tag 1
 * (a float, always written). ExploreInfo uses it as the element type of its two word lists.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExploreWord extends JceStruct {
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
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        if (this.sWord != null) {
            baseAdapterPlugin.write(this.sWord, 0);
        }
        // The float has no guard, so a zero weight is still sent at tag 1.
        baseAdapterPlugin.write(this.fWeight, 1);
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        this.sWord = baseData.readString(0, false);
        // fWeight's current value is the default, so an absent tag 1 keeps 0.0f on a fresh object.
        this.fWeight = baseData.read(this.fWeight, 1, false);
    }
}
