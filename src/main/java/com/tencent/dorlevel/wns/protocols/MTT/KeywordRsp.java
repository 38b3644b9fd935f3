/*
 * Carries a list of strings and an int in the JCE tagged binary format. writeTo puts the list at
 * tag 0 and the int at tag 1, and readFrom fills both fields back from the same tags, marking both
 * as required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class KeywordRsp extends JceStruct {
    /**
     * One-element list of an empty string, handed to the stream as a template so it knows the
     * element type of the list at tag 0.
     */
    static ArrayList<String> cache_vWordInfo;
    private static final long serialVersionUID = 0;
    public int iKeywordTime = 0;
    public ArrayList<String> vWordInfo = null;

    public KeywordRsp() {
    }

    public KeywordRsp(ArrayList<String> vWordInfo) {
        this.vWordInfo = vWordInfo;
    }

    public KeywordRsp(ArrayList<String> vWordInfo, int iKeywordTime) {
        this.vWordInfo = vWordInfo;
        this.iKeywordTime = iKeywordTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.vWordInfo, 0);
        baseAdapterPlugin.write(this.iKeywordTime, 1);
    }

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        cache_vWordInfo = arrayList;
        arrayList.add("");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream baseData) {
        this.vWordInfo = (ArrayList) baseData.read((Object) cache_vWordInfo, 0, true);
        this.iKeywordTime = baseData.read(this.iKeywordTime, 1, true);
    }
}
