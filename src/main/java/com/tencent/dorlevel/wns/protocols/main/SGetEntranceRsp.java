/*
 * Response struct with a result code, an error message and a list of SEntranceItem under tags 0 to
 * 2. cache_list holds one empty item so readFrom can decode tag 2 as a list of that struct.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetEntranceRsp extends JceStruct {
    static ArrayList<SEntranceItem> cache_list;

    static {
        cache_list = new ArrayList<SEntranceItem>();
        cache_list.add(new SEntranceItem());
    }

    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SEntranceItem> list = null;

    public SGetEntranceRsp() {
    }

    public SGetEntranceRsp(int ret, String errmsg, ArrayList<SEntranceItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(ret, 0);
        // ret is always sent, while a null errmsg or list is left out of the encoding.
        if (errmsg != null) {
            outputStream.write(errmsg, 1);
        }
        if (list != null) {
            outputStream.write(list, 2);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        ret = inputStream.read(ret, 0, false);
        errmsg = inputStream.readString(1, false);
        list = (ArrayList<SEntranceItem>) inputStream.read(cache_list, 2, false);
    }
}
