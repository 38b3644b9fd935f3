/*
 * Holds a keyword string, a list of keywords, two more strings and an int under tags 0 to 4.
 * Constructors set fields in tag order, with the int last. writeTo skips null references but
 * always writes the int. readFrom reads each tag as optional in the same ascending order, using a
 * one-element String list as the prototype for tag 1.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsSearchInfo extends JceStruct {
    static int cache_eAdsStyleType;
    /**
     * The single String element tells the reader the element type of tag 1. The list is shared by
     * every instance.
     */
    static ArrayList<String> cache_vHitKeyWords;
    private static final long serialVersionUID = 0;
    public int eAdsStyleType = 0;
    /**
     * The strings default to empty values and the list to null, so a fresh object writes tags 0,
     * 2, 3 and 4 but not tag 1.
     */
    public String sHitKeyWord = "";
    public String sSpaTraceId = "";
    public String sViewId = "";
    public ArrayList<String> vHitKeyWords = null;

    static {
        cache_vHitKeyWords = new ArrayList<>();
        cache_vHitKeyWords.add("");
        cache_eAdsStyleType = 0;
    }

    public AdsSearchInfo() {
    }

    public AdsSearchInfo(String sHitKeyWord) {
        this.sHitKeyWord = sHitKeyWord;
    }

    public AdsSearchInfo(String sHitKeyWord, ArrayList<String> vHitKeyWords) {
        this.sHitKeyWord = sHitKeyWord;
        this.vHitKeyWords = vHitKeyWords;
    }

    public AdsSearchInfo(String sHitKeyWord, ArrayList<String> vHitKeyWords, String sSpaTraceId) {
        this.sHitKeyWord = sHitKeyWord;
        this.vHitKeyWords = vHitKeyWords;
        this.sSpaTraceId = sSpaTraceId;
    }

    public AdsSearchInfo(String sHitKeyWord, ArrayList<String> vHitKeyWords, String sSpaTraceId, String sViewId) {
        this.sHitKeyWord = sHitKeyWord;
        this.vHitKeyWords = vHitKeyWords;
        this.sSpaTraceId = sSpaTraceId;
        this.sViewId = sViewId;
    }

    public AdsSearchInfo(String sHitKeyWord, ArrayList<String> vHitKeyWords, String sSpaTraceId, String sViewId, int eAdsStyleType) {
        this.sHitKeyWord = sHitKeyWord;
        this.vHitKeyWords = vHitKeyWords;
        this.sSpaTraceId = sSpaTraceId;
        this.sViewId = sViewId;
        this.eAdsStyleType = eAdsStyleType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        String hitKeyWord = this.sHitKeyWord;
        if (hitKeyWord != null) {
            output.write(hitKeyWord, 0);
        }
        ArrayList<String> hitKeyWords = this.vHitKeyWords;
        if (hitKeyWords != null) {
            output.write(hitKeyWords, 1);
        }
        String spaTraceId = this.sSpaTraceId;
        if (spaTraceId != null) {
            output.write(spaTraceId, 2);
        }
        String viewId = this.sViewId;
        if (viewId != null) {
            output.write(viewId, 3);
        }
        // Written unconditionally, so a reader always finds tag 4 in output from this method.
        output.write(this.eAdsStyleType, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.sHitKeyWord = input.readString(0, false);
        this.vHitKeyWords = (ArrayList) input.read((Object) cache_vHitKeyWords, 1, false);
        this.sSpaTraceId = input.readString(2, false);
        this.sViewId = input.readString(3, false);
        // Passing the current value as the fallback keeps eAdsStyleType unchanged when tag 4 is
        // missing.
        this.eAdsStyleType = input.read(this.eAdsStyleType, 4, false);
    }
}
