/*
 * Request record carrying only a long no_login_uin at JCE tag 0, always written and read back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STransferXingYueCardReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long no_login_uin = 0;

    public STransferXingYueCardReq() {
    }

    public STransferXingYueCardReq(long no_login_uin) {
        this.no_login_uin = no_login_uin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.no_login_uin, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value serves as the default, so decoding into a reused instance keeps the
        // old number when tag 0 is absent.
        this.no_login_uin = _is.read(this.no_login_uin, 0, false);
    }
}
