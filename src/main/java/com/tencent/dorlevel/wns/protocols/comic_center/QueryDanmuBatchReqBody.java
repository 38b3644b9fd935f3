/*
 * Bundles a list of single danmu queries into one JCE struct under tag 0, which is required on
 * read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryDanmuBatchReqBody extends JceStruct {
    /**
     * Template list whose one default QueryDanmuReqBody gives the decoder the element type for tag
     * 0. It is shared by every instance.
     */
    static ArrayList<QueryDanmuReqBody> cache_reqs = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<QueryDanmuReqBody> reqs = null;

    static {
        cache_reqs.add(new QueryDanmuReqBody());
    }

    public QueryDanmuBatchReqBody() {
    }

    public QueryDanmuBatchReqBody(ArrayList<QueryDanmuReqBody> reqs) {
        this.reqs = reqs;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.reqs, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The true argument makes tag 0 required, so input without it makes the read fail.
        this.reqs = (ArrayList) is.read((Object) cache_reqs, 0, true);
    }
}
