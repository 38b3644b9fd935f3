/*
 * Response with an int result at tag 1, an optional message at tag 2 and an optional map from int
 * ids to SelfOperaAdvDetail at tag 3. No field uses tag 0, so the tags start at 1 in both writeTo
 * and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetSelfOperaAdvDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<Integer, SelfOperaAdvDetail> cache_advDetailList = new HashMap();
    public Map<Integer, SelfOperaAdvDetail> advDetailList = null;
    public String errmsg = "";
    public int ret = 0;

    static {
        // The sample entry (0 mapped to an empty SelfOperaAdvDetail) tells the reader to decode
        // Integer keys and SelfOperaAdvDetail values; the instance is shared across all reads.
        cache_advDetailList.put(Integer.valueOf(0), new SelfOperaAdvDetail());
    }

    public GetSelfOperaAdvDetailRsp() {
    }

    public GetSelfOperaAdvDetailRsp(int ret) {
        this.ret = ret;
    }

    public GetSelfOperaAdvDetailRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetSelfOperaAdvDetailRsp(int ret, String errmsg, Map<Integer, SelfOperaAdvDetail> advDetailList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.advDetailList = advDetailList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag 1 is written first and unconditionally; moving any field to another tag would break
        // the mirroring in readFrom.
        out.write(this.ret, 1);
        if (this.errmsg != null) {
            out.write(this.errmsg, 2);
        }
        if (this.advDetailList != null) {
            out.write((Map) this.advDetailList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 1, false);
        this.errmsg = in.readString(2, false);
        // The tags are read in the order written (1, 2, 3), and each one is optional.
        this.advDetailList = (Map) in.read(cache_advDetailList, 3, false);
    }
}
