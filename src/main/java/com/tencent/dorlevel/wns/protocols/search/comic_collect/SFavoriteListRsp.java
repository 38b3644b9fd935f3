/*
 * Carries a favorites-list result in the JCE tag format. writeTo writes ret, errmsg, two counters
 * and the optional list under tags 0 to 4, and readFrom reads the same tags back in the same
 * ascending order. Tags 0 and 1 must be present when decoding, and the rest are optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFavoriteListRsp extends JceStruct {
    /**
     * This list is static, so every instance shares it. Only its element type matters: readFrom
     * passes it to the stream as the template for decoding tag 4.
     */
    static ArrayList<SFavInfo> cache_favList = new ArrayList();
    public ArrayList<SFavInfo> favList = null;
    public long filterTotal = 0;
    public String errmsg = "";
    public int ret = 0;
    public long total = 0;

    static {
        // Prototype element that tells the reader the list's element type
        SFavInfo info = new SFavInfo();
        cache_favList.add(info);
    }

    public SFavoriteListRsp(int _ret, String _errmsg, long _total, long _filterTotal, ArrayList<SFavInfo> _favList) {
        this.ret = _ret;
        this.errmsg = _errmsg;
        this.total = _total;
        this.filterTotal = _filterTotal;
        this.favList = _favList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.total, 2);
        _os.write(this.filterTotal, 3);
        // When the list is null, tag 4 is left out of the stream entirely.
        if (this.favList != null) {
            _os.write(this.favList, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.total = _is.read(this.total, 2, false);
        this.filterTotal = _is.read(this.filterTotal, 3, false);
        this.favList = (ArrayList) _is.read(cache_favList, 4, false);
    }

    public SFavoriteListRsp() {
    }
}
