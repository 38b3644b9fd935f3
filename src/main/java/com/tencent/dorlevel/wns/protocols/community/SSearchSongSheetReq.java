/*
 * Carries a song-sheet search request as a JCE struct: a session, a keyword and two paging
 * numbers, under tags 0 to 3. writeTo and readFrom must use the same tag numbers, since a peer
 * finds each field by its tag. The static cache_session is built once in the static block and only
 * handed to the reader as the type to decode at tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchSongSheetReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String keyword = "";
    /**
     * With these defaults, a request built by a shorter constructor still writes page_id 1 and
     * page_size 10 at tags 2 and 3.
     */
    public int page_id = 1;
    public int page_size = 10;

    public SSearchSongSheetReq() {
    }

    public SSearchSongSheetReq(SUinSession session) {
        this.session = session;
    }

    public SSearchSongSheetReq(SUinSession session, String keyword) {
        this.session = session;
        this.keyword = keyword;
    }

    public SSearchSongSheetReq(SUinSession session, String keyword, int page_id) {
        this.session = session;
        this.keyword = keyword;
        this.page_id = page_id;
    }

    public SSearchSongSheetReq(SUinSession session, String keyword, int page_id,
            int page_size) {
        this.session = session;
        this.keyword = keyword;
        this.page_id = page_id;
        this.page_size = page_size;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        // A null session is skipped rather than written, so a request built with the no-arg
        // constructor sends no tag 0 at all.
        if (this.session != null) {
            oPlugInStream.write(this.session, 0);
        }
        if (this.keyword != null) {
            oPlugInStream.write(this.keyword, 1);
        }
        oPlugInStream.write(this.page_id, 2);
        oPlugInStream.write(this.page_size, 3);
    }

    static {
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.session = (SUinSession) oAdapterPlugin.read(cache_session, 0, false);
        this.keyword = oAdapterPlugin.readString(1, false);
        this.page_id = oAdapterPlugin.read(this.page_id, 2, false);
        this.page_size = oAdapterPlugin.read(this.page_size, 3, false);
    }

    static SUinSession cache_session;
}
