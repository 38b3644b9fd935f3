package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Reply for the favorite list at tags 0 to 4. On read, ret and errmsg are required, while the two
 * totals and favList are optional.
 */
public final class SFavoriteListRsp extends O0000Oo0 {
    /**
     * One default SFavInfo serves as the element template for the list at tag 4. It is static and
     * shared.
     */
    static ArrayList<SFavInfo> cache_favList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<SFavInfo> favList = null;
    public long filterTotal = 0;
    public String errmsg = "";
    public int ret = 0;
    public long total = 0;

    static {
        SFavInfo info = new SFavInfo();
        cache_favList.add(info);
    }

    public SFavoriteListRsp() {
    }

    public SFavoriteListRsp(int ret) {
        this.ret = ret;
    }

    public SFavoriteListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SFavoriteListRsp(int ret, String errmsg, long total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SFavoriteListRsp(int ret, String errmsg, long total, long filterTotal) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
    }

    public SFavoriteListRsp(int ret, String errmsg, long total, long filterTotal, ArrayList<SFavInfo> favList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.favList = favList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // errmsg is written unconditionally, and readFrom requires tag 1. A null errmsg here is
        // not skipped the way a null favList is.
        _os.O000000o(this.errmsg, 1);
        _os.O000000o(this.total, 2);
        _os.O000000o(this.filterTotal, 3);
        if (this.favList != null) {
            _os.O000000o(this.favList, 4);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, true);
        this.errmsg = _is.O000000o(1, true);
        this.total = _is.O000000o(this.total, 2, false);
        this.filterTotal = _is.O000000o(this.filterTotal, 3, false);
        this.favList = (ArrayList) _is.O000000o((Object) cache_favList, 4, false);
    }
}
