/*
 * Holds a content-list request made of a comic identifier, a page type, and start and end
 * integers, serialised under JCE tags 0 to 3. It has no collections, so it needs no prototype
 * caches.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicContentListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int end = 0;
    public String comicID = "";
    public int page_type = 0;
    public int start = 0;

    public SGetComicContentListReq() {
    }

    public SGetComicContentListReq(String comicID) {
        this.comicID = comicID;
    }

    public SGetComicContentListReq(String comicID, int page_type) {
        this.comicID = comicID;
        this.page_type = page_type;
    }

    public SGetComicContentListReq(String comicID, int page_type, int start) {
        this.comicID = comicID;
        this.page_type = page_type;
        this.start = start;
    }

    public SGetComicContentListReq(String comicID, int page_type, int start, int end) {
        this.comicID = comicID;
        this.page_type = page_type;
        this.start = start;
        this.end = end;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        // The three ints are written unconditionally. A request built with only a comic identifier
        // therefore still sends page_type, start and end as 0, and the reader sees zeros rather
        // than absent tags.
        _os.write(this.page_type, 1);
        _os.write(this.start, 2);
        _os.write(this.end, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        this.page_type = _is.read(this.page_type, 1, false);
        this.start = _is.read(this.start, 2, false);
        this.end = _is.read(this.end, 3, false);
    }
}
