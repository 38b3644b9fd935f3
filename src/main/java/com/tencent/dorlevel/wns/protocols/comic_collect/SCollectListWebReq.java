/*
 * Request for a page of the collection list, written to and read from a tagged Jce stream. The
 * constructors only fill fields in declaration order. writeTo emits tags 0 to 10 and readFrom
 * reads them back with the same numbers, so a tag changed on one side makes the peer read the
 * wrong field or fall back to a default. Only idList may be left out of the stream, when it is
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCollectListWebReq extends JceStruct {
    /**
     * Sample list holding one empty string; readFrom hands it to the stream so the reader knows
     * the element type of the list to decode. It is static and shared by all instances.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int end = 0;
    public int filter = 0;
    public ArrayList<String> idList = null;
    public int iFromAppMainPage = 0;
    /**
     * Defaults to 1 rather than 0, like iShowPrivate, so a request built with a shorter
     * constructor sends 1 for both.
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

    /**
     * Each constructor sets a leading run of fields in the order filter, start, end, listSize,
     * idList, iFromIpad, iShowPrivate, uin, iSortType, needNewWelfare, iFromAppMainPage; anything
     * after the run keeps its initializer, for example new SCollectListWebReq(2, 0, 20) leaves
     * listSize at 0 and iFromIpad at 1.
     */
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
    public void writeTo(JceOutputStream _os) {
        // These tag numbers are the wire contract with readFrom and the remote side: filter goes
        // first as tag 0 and iFromAppMainPage last as tag 10.
        _os.write(this.filter, 0);
        _os.write(this.start, 1);
        _os.write(this.end, 2);
        _os.write(this.listSize, 3);
        // A null idList is skipped, leaving tag 4 absent on the wire; every other field is a
        // primitive and is always written.
        if (this.idList != null) {
            _os.write(this.idList, 4);
        }
        _os.write(this.iFromIpad, 5);
        _os.write(this.iShowPrivate, 6);
        _os.write(this.uin, 7);
        _os.write(this.iSortType, 8);
        _os.write(this.needNewWelfare, 9);
        _os.write(this.iFromAppMainPage, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for a missing tag, so
        // an absent tag 5 leaves iFromIpad at 1 on a freshly built object. All reads pass false,
        // so a short stream does not make decoding fail.
        this.filter = _is.read(this.filter, 0, false);
        this.start = _is.read(this.start, 1, false);
        this.end = _is.read(this.end, 2, false);
        this.listSize = _is.read(this.listSize, 3, false);
        // The raw ArrayList cast drops the element type; the string template is what makes the
        // elements come back as strings.
        this.idList = (ArrayList) _is.read((Object) cache_idList, 4, false);
        this.iFromIpad = _is.read(this.iFromIpad, 5, false);
        this.iShowPrivate = _is.read(this.iShowPrivate, 6, false);
        this.uin = _is.read(this.uin, 7, false);
        this.iSortType = _is.read(this.iSortType, 8, false);
        this.needNewWelfare = _is.read(this.needNewWelfare, 9, false);
        this.iFromAppMainPage = _is.read(this.iFromAppMainPage, 10, false);
    }
}
