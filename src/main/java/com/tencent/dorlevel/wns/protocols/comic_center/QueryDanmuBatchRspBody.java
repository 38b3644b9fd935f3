/*
 * Holds the replies to a batch danmu query: a list of QueryDanmuRspBody under tag 0, plus a result
 * code and message at tags 1 and 2. The list is required when reading, while ret and errmsg are
 * optional. The static cache_rsps list, with one default element, is the template for decoding tag
 * 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QueryDanmuBatchRspBody extends JceStruct {
    static ArrayList<QueryDanmuRspBody> cache_rsps = new ArrayList();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public ArrayList<QueryDanmuRspBody> rsps = null;

    static {
        cache_rsps.add(new QueryDanmuRspBody());
    }

    public QueryDanmuBatchRspBody() {
    }

    /**
     * Parameter order matches tag order, and the shorter forms leave ret 0 and errmsg "".
     */
    public QueryDanmuBatchRspBody(ArrayList<QueryDanmuRspBody> rsps, int ret, String errmsg) {
        this.rsps = rsps;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public QueryDanmuBatchRspBody(ArrayList<QueryDanmuRspBody> rsps, int ret) {
        this.rsps = rsps;
        this.ret = ret;
    }

    public QueryDanmuBatchRspBody(ArrayList<QueryDanmuRspBody> rsps) {
        this.rsps = rsps;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.rsps, 0);
        os.write(this.ret, 1);
        if (this.errmsg != null) {
            os.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Only tag 0 is required; a missing ret keeps its current value.
        this.rsps = (ArrayList) is.read((Object) cache_rsps, 0, true);
        this.ret = is.read(this.ret, 1, false);
        this.errmsg = is.readString(2, false);
    }
}
