/*
 * Response to a by-id module request, with ret at tag 0, errmsg at tag 1, a list of SWebModuleItem
 * at tag 2 and failed id strings at tag 3. Two static template lists, each seeded once with one
 * element, let readFrom decode both list tags. writeTo omits any null field.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetModuleByIdRsp extends JceStruct {
    static ArrayList<SWebModuleItem> cache_list = new ArrayList();
    /**
     * String template for tag 3; its one empty-string element fixes the decoded element type.
     */
    static ArrayList<String> cache_failIds = new ArrayList();
    private static final long serialVersionUID = 0L;
    public ArrayList<String> failIds = null;
    public String errmsg = "";
    public ArrayList<SWebModuleItem> list = null;
    public int ret = 0;

    static {
        SWebModuleItem item = new SWebModuleItem();
        cache_list.add(item);
        cache_failIds.add("");
    }

    public SGetModuleByIdRsp() {
    }

    public SGetModuleByIdRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetModuleByIdRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetModuleByIdRsp(int iRet, String sErrmsg, ArrayList<SWebModuleItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    public SGetModuleByIdRsp(int iRet, String sErrmsg, ArrayList<SWebModuleItem> sList, ArrayList<String> sFailIds) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
        this.failIds = sFailIds;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is always written, so a receiver sees a status even when the other fields are null.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
        if (this.failIds != null) {
            _os.write(this.failIds, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // Each list tag is decoded against its own template, so swapping cache_list and
        // cache_failIds would decode the elements as the wrong type.
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
        this.failIds = (ArrayList) _is.read((Object) cache_failIds, 3, false);
    }
}
