/*
 * Holds a result of ret at tag 0, errmsg at tag 1 and an isHistoryChanged int at tag 2. The two
 * ints are always written, errmsg only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGuestReadStatusRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public int isHistoryChanged = 0;

    public SGetGuestReadStatusRsp() {
    }

    public SGetGuestReadStatusRsp(int ret, String errmsg, int isHistoryChanged) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.isHistoryChanged = isHistoryChanged;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        _os.write(this.isHistoryChanged, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes its current value as the default, so a fresh object reads 0 for any
        // absent tag.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.isHistoryChanged = _is.read(this.isHistoryChanged, 2, false);
    }
}
