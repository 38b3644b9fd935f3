package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with type at tag 0 and opr_user at tag 1, the same layout as PublishMedalReq.
 */
public final class PublishModReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String opr_user = "";

    public PublishModReq() {
    }

    public PublishModReq(int type) {
        this.type = type;
    }

    public PublishModReq(int type, String opr_user) {
        this.type = type;
        this.opr_user = opr_user;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.type, 0);
        out.O000000o(this.opr_user, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // The tag numbers and last arguments must stay in step with writeTo above.
        this.type = in.O000000o(this.type, 0, false);
        this.opr_user = in.O000000o(1, true);
    }
}
