/*
 * Carries a comic identifier string plus five integer options on JCE tags 0 to 5: chapter type,
 * sort, begin, end and a filter flag. writeTo skips only the identifier when it is null; the five
 * ints are emitted even when zero. readFrom reads every tag as optional and passes each int read
 * its current value as the fallback, so unset tags decode to 0 on a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllContentListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String comicID = "";
    public int chapterType = 0;
    public int sort = 0;
    /**
     * Nothing here checks the order or sign of begin and end, so any pair is encoded as given; for
     * example, begin 20 and end 10 go out unchanged on tags 3 and 4.
     */
    public int begin = 0;
    public int end = 0;
    public int isFilterNotBuy = 0;

    public SGetAllContentListReq() {
    }

    public SGetAllContentListReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetAllContentListReq(String comicID, int chapterType) {
        this.comicID = comicID;
        this.chapterType = chapterType;
    }

    public SGetAllContentListReq(String comicID, int chapterType, int sort) {
        this.comicID = comicID;
        this.chapterType = chapterType;
        this.sort = sort;
    }

    public SGetAllContentListReq(String comicID, int chapterType, int sort, int begin) {
        this.comicID = comicID;
        this.chapterType = chapterType;
        this.sort = sort;
        this.begin = begin;
    }

    public SGetAllContentListReq(String comicID, int chapterType, int sort, int begin, int end) {
        this.comicID = comicID;
        this.chapterType = chapterType;
        this.sort = sort;
        this.begin = begin;
        this.end = end;
    }

    /**
     * The full form sets all six tags. The shorter constructors set a leading prefix in tag order
     * and leave the rest at 0 or the empty identifier.
     */
    public SGetAllContentListReq(String comicID, int chapterType, int sort, int begin, int end, int isFilterNotBuy) {
        this.comicID = comicID;
        this.chapterType = chapterType;
        this.sort = sort;
        this.begin = begin;
        this.end = end;
        this.isFilterNotBuy = isFilterNotBuy;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        _os.write(this.chapterType, 1);
        _os.write(this.sort, 2);
        _os.write(this.begin, 3);
        _os.write(this.end, 4);
        // isFilterNotBuy is a plain int on tag 5, written even when 0, so the receiver sees an
        // explicit value rather than a missing tag.
        _os.write(this.isFilterNotBuy, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        this.chapterType = _is.read(this.chapterType, 1, false);
        this.sort = _is.read(this.sort, 2, false);
        this.begin = _is.read(this.begin, 3, false);
        this.end = _is.read(this.end, 4, false);
        this.isFilterNotBuy = _is.read(this.isFilterNotBuy, 5, false);
    }
}
