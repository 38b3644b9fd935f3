/*
 * Response for a collection list page, carried through a tagged Jce stream. It holds a result code
 * and message, totals, an end flag, id and favourite lists, a link string and two counters.
 * writeTo and readFrom share tags 0 to 9. Only ret and errmsg are read as required, so they must
 * be present in the stream. The lists and allCollectUrl are written only when non-null, and every
 * other field falls back to its current value when its tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCollectListWebRsp extends JceStruct {
    /**
     * Template lists for readFrom: one empty string and one default SFavInfo, which tell the
     * stream the element type of each list. They are built once in the static block and shared
     * across instances.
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
     * Starts true, so a fresh object decoding a stream without tag 4 reports the list as finished.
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

    /**
     * The constructors fill a leading run of fields in the order ret, errmsg, total, filterTotal,
     * isEnd, idList, favList, allCollectUrl, updateComicNum, isShowAll; the rest keep their
     * initializers, such as isEnd true and both lists null.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.total, 2);
        _os.write(this.filterTotal, 3);
        _os.write(this.isEnd, 4);
        // Null lists and a null allCollectUrl are skipped, leaving tags 5, 6 and 7 absent; the
        // reader treats all three as optional.
        if (this.idList != null) {
            _os.write(this.idList, 5);
        }
        if (this.favList != null) {
            _os.write(this.favList, 6);
        }
        if (this.allCollectUrl != null) {
            _os.write(this.allCollectUrl, 7);
        }
        _os.write(this.updateComicNum, 8);
        _os.write(this.isShowAll, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These are required reads: if tag 0 or tag 1 is missing, decoding fails instead of
        // returning a fallback, so a peer must always send ret and errmsg.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.total = _is.read(this.total, 2, false);
        this.filterTotal = _is.read(this.filterTotal, 3, false);
        this.isEnd = _is.read(this.isEnd, 4, false);
        this.idList = (ArrayList) _is.read((Object) cache_idList, 5, false);
        // Decoded through the SFavInfo template, so each element is read as an SFavInfo.
        this.favList = (ArrayList) _is.read((Object) cache_favList, 6, false);
        // readString is given no fallback value, so whatever it returns for a missing tag 7
        // replaces the empty-string initializer.
        this.allCollectUrl = _is.readString(7, false);
        this.updateComicNum = _is.read(this.updateComicNum, 8, false);
        this.isShowAll = _is.read(this.isShowAll, 9, false);
    }
}
