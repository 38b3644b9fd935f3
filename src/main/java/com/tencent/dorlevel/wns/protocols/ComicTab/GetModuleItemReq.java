/*
 * Paged query carried as a JCE struct: two long paging values and three int filters, written under
 * tags 0 to 4. All five fields are primitives, so writeTo emits every tag, including the ones left
 * at 0.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetModuleItemReq extends JceStruct {
    static int cache_contentType;
    static int cache_status;
    private static final long serialVersionUID = 0;
    public int comicType = 0;
    public int contentType = 0;
    public long pageIndex = 0;
    public long pageSize = 0;
    public int status = 0;

    public GetModuleItemReq(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Constructors fill pageIndex, pageSize, comicType, contentType and status from left to right,
     * and any field not passed stays 0. For example, new GetModuleItemReq(2, 20, 1) sends
     * pageIndex 2, pageSize 20, comicType 1, and 0 for contentType and status.
     */
    public GetModuleItemReq(long pageIndex, long pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public GetModuleItemReq(long pageIndex, long pageSize, int comicType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.comicType = comicType;
    }

    public GetModuleItemReq(long pageIndex, long pageSize, int comicType, int contentType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.comicType = comicType;
        this.contentType = contentType;
    }

    public GetModuleItemReq(long pageIndex, long pageSize, int comicType, int contentType, int status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.comicType = comicType;
        this.contentType = contentType;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers, not field declaration order, set the wire layout: comicType is declared
        // first but goes out as tag 2.
        _os.write(this.pageIndex, 0);
        _os.write(this.pageSize, 1);
        _os.write(this.comicType, 2);
        _os.write(this.contentType, 3);
        _os.write(this.status, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read gets the field's current value as its fallback, so a missing tag leaves that
        // field unchanged; tags are read in the same ascending order that writeTo uses.
        this.pageIndex = _is.read(this.pageIndex, 0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.comicType = _is.read(this.comicType, 2, false);
        this.contentType = _is.read(this.contentType, 3, false);
        this.status = _is.read(this.status, 4, false);
    }

    public GetModuleItemReq() {
    }
}
