/*
 * Request pairing a business id with a mod id, both longs, encoded as tags 0 and 1 and both
 * required on decode. readFrom must use the same tag numbers that writeTo emits.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 根据modId查询模块名的请求
 */
public final class QueryModNameByIdReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long biz_id = 0;
    public long mod_id = 0;

    public QueryModNameByIdReq() {
    }

    /**
     * Leaves mod_id at 0 when only the business id is given.
     */
    public QueryModNameByIdReq(long biz_id) {
        this.biz_id = biz_id;
    }

    public QueryModNameByIdReq(long biz_id, long mod_id) {
        this.biz_id = biz_id;
        this.mod_id = mod_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(biz_id, 0);
        _os.write(mod_id, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.biz_id = _is.read(this.biz_id, 0, true);
        this.mod_id = _is.read(this.mod_id, 1, true);
    }
}
