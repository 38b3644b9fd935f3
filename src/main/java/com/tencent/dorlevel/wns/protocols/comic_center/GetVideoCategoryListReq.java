/*
 * Builds a request keyed by categoryId with sort, start, end, an optional list of string ids and a
 * page number, and encodes it as a JCE tagged struct. The fields are declared in a different order
 * from their wire tags: categoryId 0, sort 1, start 2, end 3, idList 4, page 5. Both methods
 * follow the tag order. readFrom treats categoryId, sort and page as required and the other three
 * as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetVideoCategoryListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Element-type template for decoding idList, filled with one empty string in the static block.
     */
    static ArrayList<String> cache_idList;
    public long categoryId;
    public int end;
    public ArrayList<String> idList;
    public int page;
    public int sort;
    public int start;

    public GetVideoCategoryListReq() {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
    }

    /**
     * Constructors fill fields in tag order after resetting all of them to defaults, so page can
     * only be set through the six-argument form or by assignment. For example, new
     * GetVideoCategoryListReq(7, 1) encodes categoryId 7, sort 1, start 0, end 0 and page 0.
     */
    public GetVideoCategoryListReq(long categoryId) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
    }

    public GetVideoCategoryListReq(long categoryId, int sort) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
        this.sort = sort;
    }

    public GetVideoCategoryListReq(long categoryId, int sort, int start) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
    }

    public GetVideoCategoryListReq(long categoryId, int sort, int start, int end) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
    }

    public GetVideoCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
    }

    public GetVideoCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList, int page) {
        this.categoryId = 0;
        this.sort = 0;
        this.start = 0;
        this.end = 0;
        this.idList = null;
        this.page = 0;
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
        this.page = page;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.categoryId, 0);
        outputStream.write(this.sort, 1);
        outputStream.write(this.start, 2);
        outputStream.write(this.end, 3);
        // Only idList is null-guarded. With the example above it is null, so tag 4 is omitted and
        // the stream holds tags 0 to 3 and 5.
        if (this.idList != null) {
            outputStream.write(this.idList, 4);
        }
        outputStream.write(this.page, 5);
    }

    static {
        cache_idList = new ArrayList();
        cache_idList.add("");
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // A stream missing tag 0, 1 or 5 is rejected by these required reads. A missing start or
        // end keeps its current value, while idList is replaced by whatever the read returns.
        this.categoryId = inputStream.read(this.categoryId, 0, true);
        this.sort = inputStream.read(this.sort, 1, true);
        this.start = inputStream.read(this.start, 2, false);
        this.end = inputStream.read(this.end, 3, false);
        this.idList = (ArrayList) inputStream.read((Object) cache_idList, 4, false);
        this.page = inputStream.read(this.page, 5, true);
    }
}
