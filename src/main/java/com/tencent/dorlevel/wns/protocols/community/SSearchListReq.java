/*
 * Carries a paged search request and serializes it under JCE tags 0 to 5 in ascending order, with
 * readFrom reading them back in that same order. The session and keyword are written only when
 * non-null, while the four int fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchListReq extends JceStruct {
    /**
     * Shared class-wide template that readFrom passes to the stream to say which struct type tag 0
     * holds.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public String keyword = "";
    public int page = 0;
    /**
     * Defaults to 10 rather than 0. Because readFrom passes the current value as the fallback,
     * decoding a stream without tag 5 into a fresh instance still yields 10.
     */
    public int pageNum = 10;
    public SUinSession session = null;
    public int searchType = 0;
    public int type = 0;

    /**
     * Constructors set a leading run of fields in tag order, and the rest keep their defaults. For
     * example, the one-argument form sends type 0, keyword "", page 0, searchType 0 and pageNum
     * 10.
     */
    public SSearchListReq(SUinSession session) {
        this.session = session;
    }

    public SSearchListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public SSearchListReq(SUinSession session, int type, String keyword) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
    }

    public SSearchListReq(SUinSession session, int type, String keyword, int page) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
    }

    public SSearchListReq(SUinSession session, int type, String keyword, int page, int searchType) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
    }

    public SSearchListReq(SUinSession session, int type, String keyword, int page, int searchType, int pageNum) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
        this.pageNum = pageNum;
    }

    public SSearchListReq() {
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.session != null) {
            output.write(this.session, 0);
        }
        output.write(this.type, 1);
        if (this.keyword != null) {
            output.write(this.keyword, 2);
        }
        output.write(this.page, 3);
        output.write(this.searchType, 4);
        output.write(this.pageNum, 5);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        this.type = input.read(this.type, 1, false);
        this.keyword = input.readString(2, false);
        this.page = input.read(this.page, 3, false);
        this.searchType = input.read(this.searchType, 4, false);
        this.pageNum = input.read(this.pageNum, 5, false);
    }
}
