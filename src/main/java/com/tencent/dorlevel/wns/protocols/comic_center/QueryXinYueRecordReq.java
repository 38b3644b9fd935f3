/*
 * Requests one page of XinYue records by pageId and pageSize, plus a string field named reversed,
 * and maps the three fields to JCE tags 0 to 2, with every read optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryXinYueRecordReq extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * pageSize defaults to 20 and pageId to 0, so a default-built request writes 0 and 20 at tags
     * 1 and 2.
     */
    public QueryXinYueRecordReq() {
        this.reversed = "";
        this.pageId = 0;
        this.pageSize = 20;
    }

    public String reversed;
    public int pageId;
    public int pageSize;

    public QueryXinYueRecordReq(String reversed) {
        this.reversed = "";
        this.pageId = 0;
        this.pageSize = 20;
        this.reversed = reversed;
    }

    public QueryXinYueRecordReq(String reversed, int pageId) {
        this.reversed = "";
        this.pageId = 0;
        this.pageSize = 20;
        this.reversed = reversed;
        this.pageId = pageId;
    }

    public QueryXinYueRecordReq(String reversed, int pageId, int pageSize) {
        this.reversed = "";
        this.pageId = 0;
        this.pageSize = 20;
        this.reversed = reversed;
        this.pageId = pageId;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the string can be null; skipping it leaves tag 0 absent, which readFrom accepts.
        if(null != this.reversed) {
            _os.write(this.reversed, 0);
        }

        _os.write(this.pageId, 1);
        _os.write(this.pageSize, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.reversed = _is.readString(0, false);
        this.pageId = _is.read(this.pageId, 1, false);
        // The current pageSize is the fallback, so a stream without tag 2 leaves a default-built
        // request at 20.
        this.pageSize = _is.read(this.pageSize, 2, false);
    }
}
