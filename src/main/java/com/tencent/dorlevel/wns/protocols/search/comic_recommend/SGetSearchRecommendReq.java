/*
 * Request struct whose only field is a list of strings at tag 0, omitted from the stream when null
 * and optional on read.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSearchRecommendReq extends JceStruct {
    /**
     * Holds a single empty string that serves as the element-type template, telling the input
     * stream to decode tag 0 as a list of strings.
     */
    static ArrayList<String> cache_filterList;
    public ArrayList<String> filterList = null;

    static {
        ArrayList<String> arrayList = new ArrayList<>();
        cache_filterList = arrayList;
        arrayList.add("");
    }

    public SGetSearchRecommendReq() {
    }

    public SGetSearchRecommendReq(ArrayList<String> filterList) {
        this.filterList = filterList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.filterList != null) {
            jceOutputStream.write(this.filterList, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.filterList = (ArrayList) jceInputStream.read(cache_filterList, 0, false);
    }
}
