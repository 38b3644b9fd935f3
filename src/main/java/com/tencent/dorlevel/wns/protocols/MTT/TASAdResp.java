/*
 * Holds an ad response record for JCE: a list of TASAdRespItem entries under tag 0 and an int
 * under tag 1. writeTo and readFrom use the same two tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TASAdResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One-element template that tells readFrom to decode tag 0 as TASAdRespItem entries.
     */
    static ArrayList<TASAdRespItem> cacheVstAdItem;
    public ArrayList<TASAdRespItem> vstAdItem;
    public int iRet;
    
    static {
        cacheVstAdItem = new ArrayList<TASAdRespItem>();
        TASAdRespItem item = new TASAdRespItem();
        cacheVstAdItem.add(item);
    }
    
    public TASAdResp() {
        this.vstAdItem = null;
        this.iRet = 0;
    }
    public TASAdResp(ArrayList<TASAdRespItem> vstAdItem) {
        this.vstAdItem = null;
        this.iRet = 0;
        this.vstAdItem = vstAdItem;
    }
    public TASAdResp(ArrayList<TASAdRespItem> vstAdItem, int iRet) {
        this.vstAdItem = null;
        this.iRet = 0;
        this.vstAdItem = vstAdItem;
        this.iRet = iRet;
    }
    
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.vstAdItem) {
            os.write(this.vstAdItem, 0);
        }
        
        // Tag 1 is written every time, while tag 0 is skipped when the list is null.
        os.write(this.iRet, 1);
    }
    
    @Override
    public void readFrom(JceInputStream is) {
        this.vstAdItem = (ArrayList) is.read((Object) cacheVstAdItem, 0, false);
        // If tag 1 is missing, iRet keeps its current value.
        this.iRet = is.read(this.iRet, 1, false);
    }
}
