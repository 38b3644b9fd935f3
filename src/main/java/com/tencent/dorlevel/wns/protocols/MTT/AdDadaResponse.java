/*
 * Ad data response made of an int result code at JCE tag 0 and a list of AdDataResponseItem
 * entries at tag 1. writeTo always writes the code and writes the list only when non-null;
 * readFrom decodes the list using the static prototype list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdDadaResponse extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The static block fills this with one empty AdDataResponseItem so the reader knows the list's
     * element type.
     */
    static ArrayList<AdDataResponseItem> cache_vstAdDataResponseItem = new ArrayList();
    public int iRet = 0;
    public ArrayList<AdDataResponseItem> vstAdDataResponseItem = null;

    public AdDadaResponse() {
    }

    public AdDadaResponse(int iRet) {
        this.iRet = iRet;
    }

    public AdDadaResponse(int iRet, ArrayList<AdDataResponseItem> vstAdDataResponseItem) {
        this.iRet = iRet;
        this.vstAdDataResponseItem = vstAdDataResponseItem;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.iRet, 0);
        if (this.vstAdDataResponseItem != null) {
            out.write(this.vstAdDataResponseItem, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iRet = in.read(this.iRet, 0, false);
        this.vstAdDataResponseItem = (ArrayList)in.read((Object)cache_vstAdDataResponseItem, 1, false);
    }

    static {
        cache_vstAdDataResponseItem.add(new AdDataResponseItem());
    }
}
