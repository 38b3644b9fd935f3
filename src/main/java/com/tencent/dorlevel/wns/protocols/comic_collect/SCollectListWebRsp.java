package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response carrying one page of the collect list. Tags 0 to 9 must match the sender's layout, and
 * the order of the writes follows the tag order.
 */
public final class SCollectListWebRsp extends O0000Oo0 {
    /**
     * Each static cache list holds one sample element. It serves as the template when reading the
     * list at tag 5 or tag 6.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    static ArrayList<SFavInfo> cache_favList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String allCollectUrl = "";
    public ArrayList<SFavInfo> favList = null;
    public long filterTotal = 0;
    public String errmsg = "";
    public ArrayList<String> idList = null;
    /**
     * isEnd starts true, so reading into a fresh instance without tag 4 leaves it true.
     */
    public boolean isEnd = true;
    public int isShowAll = 0;
    public int ret = 0;
    public long total = 0;
    public int updateComicNum = 0;

    static {
        cache_idList.add("");
        SFavInfo info = new SFavInfo();
        cache_favList.add(info);
    }

    public SCollectListWebRsp() {
    }

    public SCollectListWebRsp(int ret) {
        this.ret = ret;
    }

    public SCollectListWebRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList, ArrayList<SFavInfo> favList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
        this.favList = favList;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList, ArrayList<SFavInfo> favList, String allCollectUrl) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
        this.favList = favList;
        this.allCollectUrl = allCollectUrl;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList, ArrayList<SFavInfo> favList, String allCollectUrl, int updateComicNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
        this.favList = favList;
        this.allCollectUrl = allCollectUrl;
        this.updateComicNum = updateComicNum;
    }

    public SCollectListWebRsp(int ret, String errmsg, long total, long filterTotal, boolean isEnd, ArrayList<String> idList, ArrayList<SFavInfo> favList, String allCollectUrl, int updateComicNum, int isShowAll) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.filterTotal = filterTotal;
        this.isEnd = isEnd;
        this.idList = idList;
        this.favList = favList;
        this.allCollectUrl = allCollectUrl;
        this.updateComicNum = updateComicNum;
        this.isShowAll = isShowAll;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // Unlike tags 5 to 7, ret and errmsg are written without a null check. readFrom requires
        // both of them to be present.
        _os.O000000o(this.errmsg, 1);
        _os.O000000o(this.total, 2);
        _os.O000000o(this.filterTotal, 3);
        _os.O000000o(this.isEnd, 4);
        if (this.idList != null) {
            _os.O000000o(this.idList, 5);
        }
        if (this.favList != null) {
            _os.O000000o(this.favList, 6);
        }
        if (this.allCollectUrl != null) {
            _os.O000000o(this.allCollectUrl, 7);
        }
        _os.O000000o(this.updateComicNum, 8);
        _os.O000000o(this.isShowAll, 9);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Only ret and errmsg are read as required. Later tags are optional and fall back to the
        // field's current value.
        this.ret = _is.O000000o(this.ret, 0, true);
        this.errmsg = _is.O000000o(1, true);
        this.total = _is.O000000o(this.total, 2, false);
        this.filterTotal = _is.O000000o(this.filterTotal, 3, false);
        this.isEnd = _is.O000000o(this.isEnd, 4, false);
        // Both lists are read against the static samples, and the raw ArrayList casts are
        // unchecked.
        this.idList = (ArrayList) _is.O000000o((Object) cache_idList, 5, false);
        this.favList = (ArrayList) _is.O000000o((Object) cache_favList, 6, false);
        this.allCollectUrl = _is.O000000o(7, false);
        this.updateComicNum = _is.O000000o(this.updateComicNum, 8, false);
        this.isShowAll = _is.O000000o(this.isShowAll, 9, false);
    }
}
