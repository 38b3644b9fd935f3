package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request for one page of the collect list. Each field goes out under a fixed tag from 0 to 10.
 * The tags are the wire contract, so renumbering or reusing one breaks peers that read the old
 * layout.
 */
public final class SCollectListWebReq extends O0000Oo0 {
    /**
     * Holds one empty-string sample that serves as the element template when reading the list at
     * tag 4. It is static and shared by every instance.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int end = 0;
    public int filter = 0;
    public ArrayList<String> idList = null;
    public int iFromAppMainPage = 0;
    /**
     * iFromIpad and iShowPrivate start at 1, not 0. Constructors with six or fewer arguments
     * therefore send iShowPrivate = 1, and those with five or fewer also send iFromIpad = 1.
     */
    public int iFromIpad = 1;
    public int iShowPrivate = 1;
    public int iSortType = 0;
    public int listSize = 0;
    public int needNewWelfare = 0;
    public int start = 0;
    public long uin = 0;

    static {
        cache_idList.add("");
    }

    public SCollectListWebReq() {
    }

    public SCollectListWebReq(int filter) {
        this.filter = filter;
    }

    public SCollectListWebReq(int filter, int start) {
        this.filter = filter;
        this.start = start;
    }

    public SCollectListWebReq(int filter, int start, int end) {
        this.filter = filter;
        this.start = start;
        this.end = end;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad, int iShowPrivate) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
        this.iShowPrivate = iShowPrivate;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad, int iShowPrivate, long uin) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
        this.iShowPrivate = iShowPrivate;
        this.uin = uin;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad, int iShowPrivate, long uin, int iSortType) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
        this.iShowPrivate = iShowPrivate;
        this.uin = uin;
        this.iSortType = iSortType;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad, int iShowPrivate, long uin, int iSortType, int needNewWelfare) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
        this.iShowPrivate = iShowPrivate;
        this.uin = uin;
        this.iSortType = iSortType;
        this.needNewWelfare = needNewWelfare;
    }

    public SCollectListWebReq(int filter, int start, int end, int listSize, ArrayList<String> idList, int iFromIpad, int iShowPrivate, long uin, int iSortType, int needNewWelfare, int iFromAppMainPage) {
        this.filter = filter;
        this.start = start;
        this.end = end;
        this.listSize = listSize;
        this.idList = idList;
        this.iFromIpad = iFromIpad;
        this.iShowPrivate = iShowPrivate;
        this.uin = uin;
        this.iSortType = iSortType;
        this.needNewWelfare = needNewWelfare;
        this.iFromAppMainPage = iFromAppMainPage;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.filter, 0);
        _os.O000000o(this.start, 1);
        _os.O000000o(this.end, 2);
        _os.O000000o(this.listSize, 3);
        // A null idList is skipped rather than written, leaving tag 4 absent. Every other field is
        // always written, even at its default.
        if (this.idList != null) {
            _os.O000000o(this.idList, 4);
        }
        _os.O000000o(this.iFromIpad, 5);
        _os.O000000o(this.iShowPrivate, 6);
        _os.O000000o(this.uin, 7);
        _os.O000000o(this.iSortType, 8);
        _os.O000000o(this.needNewWelfare, 9);
        _os.O000000o(this.iFromAppMainPage, 10);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // All tags are read as optional. Each primitive passes its current value as the fallback,
        // so a missing tag keeps the field's default.
        this.filter = _is.O000000o(this.filter, 0, false);
        this.start = _is.O000000o(this.start, 1, false);
        this.end = _is.O000000o(this.end, 2, false);
        this.listSize = _is.O000000o(this.listSize, 3, false);
        // The list at tag 4 is read against the sample in cache_idList, and the raw ArrayList cast
        // is unchecked.
        this.idList = (ArrayList) _is.O000000o((Object) cache_idList, 4, false);
        this.iFromIpad = _is.O000000o(this.iFromIpad, 5, false);
        this.iShowPrivate = _is.O000000o(this.iShowPrivate, 6, false);
        this.uin = _is.O000000o(this.uin, 7, false);
        this.iSortType = _is.O000000o(this.iSortType, 8, false);
        this.needNewWelfare = _is.O000000o(this.needNewWelfare, 9, false);
        this.iFromAppMainPage = _is.O000000o(this.iFromAppMainPage, 10, false);
    }
}
