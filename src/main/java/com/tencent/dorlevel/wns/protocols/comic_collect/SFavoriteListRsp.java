/*
 * Response to a favourite-list request, carried through tags 0 to 4 of a tagged Jce stream. It
 * holds a result code, a message, overall and filtered totals, and a list of SFavInfo. readFrom
 * requires ret and errmsg and treats the rest as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFavoriteListRsp extends JceStruct {
    /**
     * Static template with one default SFavInfo, telling readFrom the element type of tag 4; it is
     * shared by all instances.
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.total, 2);
        _os.write(this.filterTotal, 3);
        // favList is the only field written conditionally; a null list leaves tag 4 absent.
        if (this.favList != null) {
            _os.write(this.favList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing true makes tags 0 and 1 mandatory: a stream without them fails to decode instead
        // of falling back to the current value.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.total = _is.read(this.total, 2, false);
        this.filterTotal = _is.read(this.filterTotal, 3, false);
        this.favList = (ArrayList) _is.read((Object) cache_favList, 4, false);
    }
}
