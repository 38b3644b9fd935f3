/*
 * Holds four string identifiers of an account as a JCE struct, which writeTo encodes under tags 0
 * to 3 and readFrom decodes with the same tags. Each string starts empty, and writeTo skips any
 * field that is set to null, so a reader finds that tag absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String uid = "";
    public String openId = "";
    public String accountType = "";
    public String toUid = "";

    public AccountInfo() {
    }

    public AccountInfo(String uid) {
        this.uid = uid;
    }

    public AccountInfo(String uid, String openId) {
        this.uid = uid;
        this.openId = openId;
    }

    public AccountInfo(String uid, String openId, String accountType) {
        this.uid = uid;
        this.openId = openId;
        this.accountType = accountType;
    }

    public AccountInfo(String uid, String openId, String accountType, String toUid) {
        this.uid = uid;
        this.openId = openId;
        this.accountType = accountType;
        this.toUid = toUid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tags must match the readFrom calls below; for example, with openId null, only tags
        // 0, 2 and 3 are written.
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        if (this.openId != null) {
            _os.write(this.openId, 1);
        }
        if (this.accountType != null) {
            _os.write(this.accountType, 2);
        }
        if (this.toUid != null) {
            _os.write(this.toUid, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback argument, so unlike a numeric read it does not pass the
        // field's current empty value back in.
        this.uid = _is.readString(0, false);
        this.openId = _is.readString(1, false);
        this.accountType = _is.readString(2, false);
        this.toUid = _is.readString(3, false);
    }
}
