/*
 * Paged category-list request made of a category id, a sort value, a start/end pair, an optional
 * list of string ids, a page number and three further numeric fields. writeTo writes them under
 * tags 0 to 8 and skips tag 4 when idList is null; readFrom reads the same tags back. On read,
 * tags 0, 1 and 5 are required, and the other tags fall back to the value the field already holds.
 * The static cache_idList is shared across instances and is used only as a decoding sample for tag
 * 4.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCategoryListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Seeded with one empty string in the static block, so readFrom can tell the stream that tag 4
     * holds a list of strings.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    public long categoryId = 0L;
    public int sort = 0;
    public int start = 0;
    public int end = 0;
    /**
     * Null unless a constructor taking idList, or readFrom, sets it. writeTo checks for null
     * before writing it.
     */
    public ArrayList<String> idList = null;
    public int page = 0;
    public int freeId = 0;
    public long newVipCenter = 0L;
    public int type = 0;

    public GetComicCategoryListReq() {
    }

    public GetComicCategoryListReq(long categoryId) {
        this.categoryId = categoryId;
    }

    public GetComicCategoryListReq(long categoryId, int sort) {
        this.categoryId = categoryId;
        this.sort = sort;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList, int page) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
        this.page = page;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList, int page, int freeId) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
        this.page = page;
        this.freeId = freeId;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList, int page, int freeId, long newVipCenter) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
        this.page = page;
        this.freeId = freeId;
        this.newVipCenter = newVipCenter;
    }

    public GetComicCategoryListReq(long categoryId, int sort, int start, int end, ArrayList<String> idList, int page, int freeId, long newVipCenter, int type) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.start = start;
        this.end = end;
        this.idList = idList;
        this.page = page;
        this.freeId = freeId;
        this.newVipCenter = newVipCenter;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.categoryId, 0);
        _os.write(this.sort, 1);
        _os.write(this.start, 2);
        _os.write(this.end, 3);
        // Leaving tag 4 out when idList is null fits readFrom, which treats tag 4 as optional.
        // Every other field is written unconditionally.
        if (this.idList != null) {
            _os.write(this.idList, 4);
        }
        _os.write(this.page, 5);
        _os.write(this.freeId, 6);
        _os.write(this.newVipCenter, 7);
        _os.write(this.type, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.categoryId = _is.read(this.categoryId, 0, true);
        // Tags 0 and 1 are required. start and end at tags 2 and 3 keep their prior values when
        // missing, e.g. 0 on a fresh object.
        this.sort = _is.read(this.sort, 1, true);
        this.start = _is.read(this.start, 2, false);
        this.end = _is.read(this.end, 3, false);
        // Decoded using the string sample in cache_idList, then cast because read returns a
        // general object.
        this.idList = (ArrayList) _is.read(cache_idList, 4, false);
        // page at tag 5 is required on read even though start, end and idList before it are
        // optional, so the stream rejects input that lacks tag 5.
        this.page = _is.read(this.page, 5, true);
        this.freeId = _is.read(this.freeId, 6, false);
        // newVipCenter is the only long besides categoryId; like freeId and type, it keeps its
        // current value when its tag is absent.
        this.newVipCenter = _is.read(this.newVipCenter, 7, false);
        this.type = _is.read(this.type, 8, false);
    }

    static {
        cache_idList.add("");
    }
}
