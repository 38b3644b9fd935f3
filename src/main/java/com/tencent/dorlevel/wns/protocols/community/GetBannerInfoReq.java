/*
 * Request struct with a long banner_id at JCE tag 0 and an int state at tag 1; both are always
 * written and both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetBannerInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long banner_id;
    public int state;

    public GetBannerInfoReq() {
        this.banner_id = 0;
        this.state = 0;
    }

    public GetBannerInfoReq(final long banner_id) {
        this.banner_id = 0;
        this.state = 0;
        this.banner_id = banner_id;
    }

    public GetBannerInfoReq(final long banner_id, final int state) {
        this.banner_id = 0;
        this.state = 0;
        this.banner_id = banner_id;
        this.state = state;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.banner_id, 0);
        _os.write(this.state, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // A missing tag keeps the field's current value, so decoding an empty stream into a new
        // instance yields banner_id 0 and state 0.
        this.banner_id = _is.read(this.banner_id, 0, false);
        this.state = _is.read(this.state, 1, false);
    }
}
