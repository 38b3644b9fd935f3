/*
 * Holds a result code and message as JCE tags 0 (ret) and 1 (errmsg). ret is written
 * unconditionally, errmsg is skipped when null, and readFrom reads both by the same tags in the
 * same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAppReportAppInfoAfterRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SAppReportAppInfoAfterRsp(){}

    public SAppReportAppInfoAfterRsp(int ret){
        this.ret = ret;
    }

    public SAppReportAppInfoAfterRsp(int ret, String errmsg){
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != errmsg) {
            _os.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
