package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Why a topic is uninteresting: a reason mask (EmUninterestType values) at tag 0 and the user's
 * own words at tag 1.
 */
public final class UninterestReason extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long reason = 0;
    public String desc = "";

    public UninterestReason() {
    }

    public UninterestReason(long reason) {
        this.reason = reason;
    }

    public UninterestReason(long reason, String desc) {
        this.reason = reason;
        this.desc = desc;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.reason, 0);
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.reason = _is.read(this.reason, 0, false);
        this.desc = _is.readString(1, false);
    }
}
