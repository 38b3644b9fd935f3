/*
 * Response listing entrance items, with ret at tag 0, errmsg at tag 1, and a list of SEntranceItem
 * from a separate protocol package at tag 2. writeTo skips null fields and readFrom treats every
 * tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SEntranceItem;

import java.util.ArrayList;

public final class SGetEntranceRsp extends JceStruct {
    /**
     * Template list holding one default SEntranceItem, added in the static block, which tells
     * readFrom what element type tag 2 holds.
     */
    static ArrayList<SEntranceItem> cache_list = new ArrayList();
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public ArrayList<SEntranceItem> list = null;
    public int ret = 0;

    static {
        SEntranceItem item = new SEntranceItem();
        cache_list.add(item);
    }

    public SGetEntranceRsp() {
    }

    public SGetEntranceRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetEntranceRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetEntranceRsp(int iRet, String sErrmsg, ArrayList<SEntranceItem> sList) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.list = sList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        // A null list is omitted entirely, so on the wire it looks the same as the tag being
        // absent.
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read((Object) cache_list, 2, false);
    }
}
