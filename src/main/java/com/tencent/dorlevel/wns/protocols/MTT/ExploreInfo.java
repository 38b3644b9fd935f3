/*
 * Holds four strings and two lists of ExploreWord, serialized to JCE tags 0 to 5 in declaration
 * order. Every constructor first sets all fields to their defaults (empty strings, null lists) and
 * then overwrites a leading run of them with its arguments, so fields past the last argument keep
 * those defaults. writeTo skips any field that is null, and readFrom reads every tag as optional,
 * so both directions tolerate gaps. The static caches serve as element templates for the two list
 * reads.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ExploreInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sSubjectId;
    public String sDocId;
    public String sUrl;
    public String sTitle;
    public ArrayList<ExploreWord> vBusinessEntityWord;
    public ArrayList<ExploreWord> vBusinessTagWord;
    /**
     * Each cache holds one blank ExploreWord so JceInputStream.read knows to build ExploreWord
     * elements for tags 4 and 5.
     */
    static ArrayList<ExploreWord> cache_vBusinessEntityWord;
    static ArrayList<ExploreWord> cache_vBusinessTagWord;
    
    /**
     * Strings start empty rather than null, so a default object still writes tags 0 to 3. The null
     * lists cause tags 4 and 5 to be left out.
     */
    public ExploreInfo() {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
    }
    
    public ExploreInfo(final String sSubjectId) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
    }
    
    public ExploreInfo(final String sSubjectId, final String sDocId) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
        this.sDocId = sDocId;
    }
    
    /**
     * For example, new ExploreInfo("a", "b", "c") keeps sTitle as "" and both lists null, so
     * writeTo emits tags 0 to 3 with "a", "b", "c", "" and omits tags 4 and 5.
     */
    public ExploreInfo(final String sSubjectId, final String sDocId, final String sUrl) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
        this.sDocId = sDocId;
        this.sUrl = sUrl;
    }
    
    public ExploreInfo(final String sSubjectId, final String sDocId, final String sUrl, final String sTitle) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
        this.sDocId = sDocId;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
    }
    
    /**
     * The list is stored by reference as passed, so later changes to the caller's list show up in
     * what writeTo emits.
     */
    public ExploreInfo(final String sSubjectId, final String sDocId, final String sUrl, final String sTitle, final ArrayList<ExploreWord> vBusinessEntityWord) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
        this.sDocId = sDocId;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.vBusinessEntityWord = vBusinessEntityWord;
    }
    
    public ExploreInfo(final String sSubjectId, final String sDocId, final String sUrl, final String sTitle, final ArrayList<ExploreWord> vBusinessEntityWord, final ArrayList<ExploreWord> vBusinessTagWord) {
        this.sSubjectId = "";
        this.sDocId = "";
        this.sUrl = "";
        this.sTitle = "";
        this.vBusinessEntityWord = null;
        this.vBusinessTagWord = null;
        this.sSubjectId = sSubjectId;
        this.sDocId = sDocId;
        this.sUrl = sUrl;
        this.sTitle = sTitle;
        this.vBusinessEntityWord = vBusinessEntityWord;
        this.vBusinessTagWord = vBusinessTagWord;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // These null checks are the only thing keeping null fields off the wire. Each tag number
        // here must stay in step with the matching readString or read call in readFrom.
        if (this.sSubjectId != null) {
            baseAdapterPlugin.write(this.sSubjectId, 0);
        }
        if (this.sDocId != null) {
            baseAdapterPlugin.write(this.sDocId, 1);
        }
        if (this.sUrl != null) {
            baseAdapterPlugin.write(this.sUrl, 2);
        }
        if (this.sTitle != null) {
            baseAdapterPlugin.write(this.sTitle, 3);
        }
        if (this.vBusinessEntityWord != null) {
            baseAdapterPlugin.write(this.vBusinessEntityWord, 4);
        }
        if (this.vBusinessTagWord != null) {
            baseAdapterPlugin.write(this.vBusinessTagWord, 5);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        // With isRequire false, a missing string tag raises no error, so a sender that dropped
        // null fields still decodes.
        this.sSubjectId = baseData.readString(0, false);
        this.sDocId = baseData.readString(1, false);
        this.sUrl = baseData.readString(2, false);
        this.sTitle = baseData.readString(3, false);
        // Casts the raw result of read; the element type comes from the cache template, not from
        // the field's generic type.
        this.vBusinessEntityWord = (ArrayList) baseData.read((Object) ExploreInfo.cache_vBusinessEntityWord, 4, false);
        this.vBusinessTagWord = (ArrayList) baseData.read((Object) ExploreInfo.cache_vBusinessTagWord, 5, false);
    }
    
    static {
        // Each list tag gets its own template list, each built and filled separately.
        ExploreInfo.cache_vBusinessEntityWord = new ArrayList<ExploreWord>();
        ExploreInfo.cache_vBusinessEntityWord.add(new ExploreWord());
        ExploreInfo.cache_vBusinessTagWord = new ArrayList<ExploreWord>();
        ExploreInfo.cache_vBusinessTagWord.add(new ExploreWord());
    }
}
