/*
 * Describes a content search request: a session, a type code, a keyword, page, searchType and
 * pageNum ints, and a SearchContentIndex. It is serialized under JCE tags 0 to 6. The searchIndex
 * field is itself a JceStruct, so tag 6 carries a nested SearchContentIndex with its own tags 0 to
 * 8. writeTo and readFrom list the fields in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchContentReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Type sample that readFrom passes so tag 0 is decoded as an SUinSession, apart from the
     * instance's own session field.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;

    public int type = 0;

    public String keyword = "";

    public int page = 0;

    public int searchType = 0;

    public int pageNum = 0;

    /**
     * Type sample for tag 6. readFrom decodes a SearchContentIndex through it, including that
     * struct's nested SearchIndexInfo sample.
     */
    static SearchContentIndex cache_searchIndex = new SearchContentIndex();
    public SearchContentIndex searchIndex = null;

    public SearchContentReq() {
    }

    public SearchContentReq(SUinSession session) {
        this.session = session;
    }

    public SearchContentReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public SearchContentReq(SUinSession session, int type, String keyword) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
    }

    public SearchContentReq(SUinSession session, int type, String keyword, int page) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
    }

    public SearchContentReq(SUinSession session, int type, String keyword, int page, int searchType) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
    }

    public SearchContentReq(SUinSession session, int type, String keyword, int page, int searchType, int pageNum) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
        this.pageNum = pageNum;
    }

    /**
     * The only constructor that sets searchIndex. With any shorter one, tag 6 is not written.
     */
    public SearchContentReq(SUinSession session, int type, String keyword, int page, int searchType, int pageNum, SearchContentIndex searchIndex) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
        this.pageNum = pageNum;
        this.searchIndex = searchIndex;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only session, keyword and searchIndex can be skipped, because the four ints are always
        // written. A default request therefore writes tags 1 through 5: type 0, an empty keyword,
        // and page, searchType and pageNum as 0.
        if (null != session) {
            _os.write(session, 0);
        }
        _os.write(type, 1);
        if (null != keyword) {
            _os.write(keyword, 2);
        }
        _os.write(page, 3);
        _os.write(searchType, 4);
        _os.write(pageNum, 5);
        if (null != searchIndex) {
            _os.write(searchIndex, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Fields are read in the same ascending tag order that writeTo uses. The int reads pass
        // the current field values as fallbacks, while keyword is read with no fallback.
        session = (SUinSession) _is.read(cache_session, 0, false);
        type = _is.read(type, 1, false);
        keyword = _is.readString(2, false);
        page = _is.read(page, 3, false);
        searchType = _is.read(searchType, 4, false);
        pageNum = _is.read(pageNum, 5, false);
        searchIndex = (SearchContentIndex) _is.read(cache_searchIndex, 6, false);
    }
}
