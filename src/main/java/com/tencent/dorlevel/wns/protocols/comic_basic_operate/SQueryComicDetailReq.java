/*
 * Request struct naming a comic by id, plus an optional mode, paging block, flag and source,
 * encoded under tags 0 to 4. It is the only struct shown here with a required tag: comicId is both
 * written unconditionally and read with the required flag true. Every other field is optional on
 * read.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryComicDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * A static template handed to readFrom's struct read to fix which type tag 2 decodes into;
     * every instance of this class passes the same object.
     */
    static SQueryComicDetailBodyPageInfo cache_pageInfo = new SQueryComicDetailBodyPageInfo();
    public String comicId = "";
    public int detailMode = 0;
    /**
     * Starts null, so a request built without a page block omits tag 2.
     */
    public SQueryComicDetailBodyPageInfo pageInfo = null;
    /**
     * Defaults to true, and a decode that finds no tag 3 leaves it true.
     */
    public boolean requestAdStrategy = true;
    public int source = 0;

    public SQueryComicDetailReq() {

    }

    public SQueryComicDetailReq(String comicId) {
        this.comicId = comicId;
    }

    public SQueryComicDetailReq(String comicId, int detailMode) {
        this.comicId = comicId;
        this.detailMode = detailMode;
    }

    public SQueryComicDetailReq(String comicId, int detailMode, SQueryComicDetailBodyPageInfo pageInfo) {
        this.comicId = comicId;
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
    }

    public SQueryComicDetailReq(String comicId, int detailMode, SQueryComicDetailBodyPageInfo pageInfo, boolean requestAdStrategy) {
        this.comicId = comicId;
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.requestAdStrategy = requestAdStrategy;
    }

    public SQueryComicDetailReq(String comicId, int detailMode, SQueryComicDetailBodyPageInfo pageInfo, boolean requestAdStrategy, int source) {
        this.comicId = comicId;
        this.detailMode = detailMode;
        this.pageInfo = pageInfo;
        this.requestAdStrategy = requestAdStrategy;
        this.source = source;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // There is no null check here, matching tag 0 being required on read, so comicId should
        // hold a non-null value before encoding.
        outputStream.write(this.comicId, 0);
        outputStream.write(this.detailMode, 1);
        if (this.pageInfo != null) {
            outputStream.write(this.pageInfo, 2);
        }
        outputStream.write(this.requestAdStrategy, 3);
        outputStream.write(this.source, 4);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The true flag makes tag 0 mandatory, so a stream without it fails to decode instead of
        // producing a default id.
        this.comicId = inputStream.readString(0, true);
        this.detailMode = inputStream.read(this.detailMode, 1, false);
        // The result is cast to the page-info type and replaces pageInfo outright; with tag 2
        // absent, pageInfo takes whatever the struct read returns rather than its earlier value.
        this.pageInfo = (SQueryComicDetailBodyPageInfo) inputStream.read(cache_pageInfo, 2, false);
        this.requestAdStrategy = inputStream.read(this.requestAdStrategy, 3, false);
        this.source = inputStream.read(this.source, 4, false);
    }
}
