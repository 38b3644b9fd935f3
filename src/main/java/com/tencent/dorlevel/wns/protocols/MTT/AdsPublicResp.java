/*
 * Carries a response holding an int result code at tag 0 and a list of response items at tag 1,
 * with readFrom and writeTo using the same tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsPublicResp extends JceStruct {
    static ArrayList<RespItem> cache_vRespItem;
    private static final long serialVersionUID = 0;
    public int iRet = 0;
    public ArrayList<RespItem> vRespItem = null;

    public AdsPublicResp() {
    }

    public AdsPublicResp(int iRet) {
        this.iRet = iRet;
    }

    public AdsPublicResp(int iRet, ArrayList<RespItem> vRespItem) {
        this.iRet = iRet;
        this.vRespItem = vRespItem;
    }

    static {
        ArrayList<RespItem> arrayList = new ArrayList<>();
        cache_vRespItem = arrayList;
        arrayList.add(new RespItem());
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current iRet is passed as the fallback, so when tag 0 is missing the value already
        // held is kept, 0 on a new instance.
        this.iRet = inputStream.read(this.iRet, 0, false);
        this.vRespItem = (ArrayList) inputStream.read((Object) cache_vRespItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // iRet is always written, while the list is written only when it is non-null.
        outputStream.write(this.iRet, 0);
        ArrayList<RespItem> arrayList = this.vRespItem;
        if (arrayList != null) {
            outputStream.write(arrayList, 1);
        }
    }
}
