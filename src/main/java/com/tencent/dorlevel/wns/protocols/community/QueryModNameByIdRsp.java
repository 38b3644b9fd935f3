/*
 * Response to a mod-id lookup, carrying a result code, an error message and the mod name under
 * tags 0 to 2. writeTo omits null strings, and readFrom treats every tag except the result code as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 根据modId查询模块名的回包
 */
public final class QueryModNameByIdRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret_code = 0;
    public String errmsg = "";
    public String mod_name = "";

    public QueryModNameByIdRsp() {
    }

    public QueryModNameByIdRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public QueryModNameByIdRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public QueryModNameByIdRsp(int ret_code, String errmsg, String mod_name) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.mod_name = mod_name;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret_code, 0);
        // A null errmsg or mod_name is left out of the output, so tags 1 and 2 may be absent for
        // the reader, while ret_code at tag 0 is always written.
        if (errmsg != null) {
            _os.write(errmsg, 1);
        }
        if (mod_name != null) {
            _os.write(mod_name, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret_code = _is.read(this.ret_code, 0, true);
        this.errmsg = _is.readString(1, false);
        this.mod_name = _is.readString(2, false);
    }
}
