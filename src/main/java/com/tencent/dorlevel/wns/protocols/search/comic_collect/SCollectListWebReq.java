/*
 * Describes a collection-list request as a JCE struct with nine fields under tags 0 to 8, in
 * declaration order. writeTo encodes each field in turn, skipping only a null id list. readFrom
 * decodes the same tags, all optional, using the current field values as defaults.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCollectListWebReq extends JceStruct {

    /**
     * The no-arg constructor sets iFromIpad and iShowPrivate to 1 rather than 0, and those values
     * survive readFrom when tags 5 and 6 are absent.
     */
    public SCollectListWebReq() {
        filter = 0;
        start = 0;
        end = 0;
        listSize = 0;
        idList = null;
        iFromIpad = 1;
        iShowPrivate = 1;
        uin = 0;
        iSortType = 0;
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

    public int filter;

    public int start;

    public int end;

    public int listSize;

    public ArrayList<String> idList;

    public int iFromIpad;

    public int iShowPrivate;

    public long uin;

    public int iSortType;

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(filter, 0);
        jce.write(start, 1);
        jce.write(end, 2);
        jce.write(listSize, 3);
        if (null != idList) {
            jce.write(idList, 4);
        }
        jce.write(iFromIpad, 5);
        jce.write(iShowPrivate, 6);
        // uin is a long, so it goes through the long overloads of write and read.
        jce.write(uin, 7);
        jce.write(iSortType, 8);
    }

    /**
     * Template for decoding tag 4: a single empty string marks the list's element type as String.
     */
    static ArrayList<String> cache_idList = new ArrayList<String>();

    static {
        cache_idList.add("");
    }

    @Override
    public void readFrom(JceInputStream jce) {
        filter = jce.read(filter, 0, false);
        start = jce.read(start, 1, false);
        end = jce.read(end, 2, false);
        listSize = jce.read(listSize, 3, false);
        idList = (ArrayList<String>) jce.read(cache_idList, 4, false);
        iFromIpad = jce.read(iFromIpad, 5, false);
        iShowPrivate = jce.read(iShowPrivate, 6, false);
        uin = jce.read(uin, 7, false);
        iSortType = jce.read(iSortType, 8, false);
    }
}
