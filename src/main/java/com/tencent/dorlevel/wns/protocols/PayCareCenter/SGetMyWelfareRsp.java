/*
 * Response body pairing a list of SMyWebWelfareItem at tag 0 with an int isEnd at tag 1; writeTo
 * encodes both and readFrom decodes them with the same JCE tags.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyWelfareRsp extends JceStruct {
    /**
     * Holds one default SMyWebWelfareItem so the reader knows the element type for tag 0.
     */
    static ArrayList<SMyWebWelfareItem> cacheList = new ArrayList();
    private static final long serialVersionUID = 0;
    public int isEnd = 0;
    public ArrayList<SMyWebWelfareItem> list = null;

    static {
        SMyWebWelfareItem tmp = new SMyWebWelfareItem();
        cacheList.add(tmp);
    }

    public SGetMyWelfareRsp() {
    }

    public SGetMyWelfareRsp(ArrayList<SMyWebWelfareItem> list) {
        this.list = list;
    }

    public SGetMyWelfareRsp(ArrayList<SMyWebWelfareItem> list, int isEnd) {
        this.list = list;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // list is optional and skipped when null, but isEnd is always written, so a response can
        // carry tag 1 alone.
        if (this.list != null) {
            os.write(this.list, 0);
        }
        os.write(this.isEnd, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.list = (ArrayList) is.read((Object) cacheList, 0, false);
        this.isEnd = is.read(this.isEnd, 1, false);
    }
}
