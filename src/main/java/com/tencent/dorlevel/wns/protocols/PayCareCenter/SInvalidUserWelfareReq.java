/*
 * Request body with one long, uin, at JCE tag 0; writeTo always writes it, and readFrom reads it
 * back and keeps the current value if the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SInvalidUserWelfareReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin = 0;

    public SInvalidUserWelfareReq() {
    }

    public SInvalidUserWelfareReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.uin = is.read(this.uin, 0, false);
    }
}
