/*
 * Holds one business id for a mod-list query and converts it to and from JCE bytes under tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 查询业务下的mod信息列表
 */
public final class QueryModInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long biz_id = 0;

    public QueryModInfoReq() {
    }

    public QueryModInfoReq(long biz_id) {
        this.biz_id = biz_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(biz_id, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The true flag marks tag 0 as required, so decoding expects the id to be present.
        this.biz_id = _is.read(this.biz_id, 0, true);
    }
}
