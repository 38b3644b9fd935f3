/*
 * Holds a session struct, a type code, a keyword, a page number and a search type, and encodes
 * them under JCE tags 0 to 4, each optional on read.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

public final class SSearchListReq extends JceStruct {
    /**
     * Template telling readFrom which struct type to decode under tag 0; shared by all instances.
     */
    static SUinSession cache_session = new SUinSession();
    public String keyword = "";
    public int page = 0;
    public int searchType = 0;
    /**
     * session defaults to null, so a default instance writes no tag 0 and its output starts at tag
     * 1.
     */
    public SUinSession session = null;
    public int type = 0;

    public SSearchListReq() {
    }

    public SSearchListReq(SUinSession session, int type, String keyword, int page, int searchType) {
        this.session = session;
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.searchType = searchType;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.session != null) {
            stream.write(this.session, 0);
        }
        stream.write(this.type, 1);
        if (this.keyword != null) {
            stream.write(this.keyword, 2);
        }
        // page and searchType are always written, so a page of 0 is sent as an explicit value.
        stream.write(this.page, 3);
        stream.write(this.searchType, 4);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.session = (SUinSession) stream.read(cache_session, 0, false);
        this.type = stream.read(this.type, 1, false);
        this.keyword = stream.readString(2, false);
        this.page = stream.read(this.page, 3, false);
        this.searchType = stream.read(this.searchType, 4, false);
    }
}
