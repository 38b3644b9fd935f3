/*
 * Request carrying an optional list of strings at tag 0, which is skipped on write when null.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSearchRecommendReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The String element added in the static block tells the decoder that the list holds strings.
     */
    static ArrayList<String> cache_filterList = new ArrayList();
    public ArrayList<String> filterList = null;

    public SGetSearchRecommendReq() {
    }

    public SGetSearchRecommendReq(ArrayList<String> filterList) {
        this.filterList = filterList;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.filterList != null) {
            output.write(this.filterList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Reading tag 0 as optional lets a message without the list decode without error.
        this.filterList = (ArrayList) input.read((Object) cache_filterList, 0, false);
    }

    static {
        cache_filterList.add("");
    }
}
