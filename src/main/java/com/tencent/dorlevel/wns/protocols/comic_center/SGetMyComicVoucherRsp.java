/*
 * Carries a voucher list response as a JCE struct: result code, message, a list of voucher items,
 * a lastId string and an int isEnd under tags 0 to 4. writeTo omits null strings and a null list.
 * readFrom restores each tag and uses the static one-element list to learn the item type for tag
 * 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMyComicVoucherRsp extends JceStruct {

    public int ret = 0;
    public String errmsg = "";
    /**
     * Null until set or decoded, and can be null after readFrom when tag 2 is missing, so check it
     * before iterating.
     */
    public ArrayList<STMyVoucherItem> list = null;
    public String lastId = "";
    public int isEnd = 0;

    public SGetMyComicVoucherRsp() {
    }

    public SGetMyComicVoucherRsp(int ret) {
        this.ret = ret;
    }

    public SGetMyComicVoucherRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetMyComicVoucherRsp(int ret, String errmsg, ArrayList<STMyVoucherItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetMyComicVoucherRsp(int ret, String errmsg, ArrayList<STMyVoucherItem> list, String lastId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.lastId = lastId;
    }

    public SGetMyComicVoucherRsp(int ret, String errmsg, ArrayList<STMyVoucherItem> list, String lastId, int isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.lastId = lastId;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errmsg) {
            _os.write(this.errmsg, 1);
        }
        if (null != this.list) {
            _os.write(this.list, 2);
        }
        if (null != this.lastId) {
            _os.write(this.lastId, 3);
        }
        _os.write(this.isEnd, 4);

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.list = (ArrayList<STMyVoucherItem>) _is.read((Object) cache_list, 2, false);
        this.lastId = _is.readString(3, false);
        // Keeps the object's current isEnd, 0 for a fresh instance, if tag 4 is absent.
        this.isEnd = _is.read(this.isEnd, 4, false);

    }

    static ArrayList<STMyVoucherItem> cache_list;

    static {
        // Created once at class load; its one element only fixes the list's element type.
        cache_list = new ArrayList<>();
        STMyVoucherItem tt0 = new STMyVoucherItem();
        cache_list.add(tt0);
    }

    private static final long serialVersionUID = 0L;
}
