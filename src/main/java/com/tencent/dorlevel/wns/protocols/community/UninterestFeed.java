package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A feed reported as uninteresting: a reason mask (EmUninterestType values) at tag 0, the user's
 * own words at tag 1 and the kind of feed at tag 2.
 */
public final class UninterestFeed extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long reason = 0;
    public String desc = "";
    public int type = 0;

    public UninterestFeed() {
    }

    public UninterestFeed(long reason) {
        this.reason = reason;
    }

    public UninterestFeed(long reason, String desc) {
        this.reason = reason;
        this.desc = desc;
    }

    public UninterestFeed(long reason, String desc, int type) {
        this.reason = reason;
        this.desc = desc;
        this.type = type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.reason, 0);
        if (this.desc != null) {
            _os.write(this.desc, 1);
        }
        _os.write(this.type, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.reason = _is.read(this.reason, 0, false);
        this.desc = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
    }
}
