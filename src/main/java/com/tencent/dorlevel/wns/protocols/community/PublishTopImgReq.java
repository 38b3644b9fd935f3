package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with type on tag 0 and opr_user on tag 1.
 */
public final class PublishTopImgReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int type;
    
    public String opr_user;
    
    public PublishTopImgReq() {
        this.type = 0;
        this.opr_user = "";
    }

    public PublishTopImgReq(int type) {
        this.type = 0;
        this.opr_user = "";
        this.type = type;
    }
    
    public PublishTopImgReq(int type, String opr_user) {
        this.type = 0;
        this.opr_user = "";
        this.type = type;
        this.opr_user = opr_user;
    }
    
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.type, 0);
        // opr_user is written with no null check, unlike the guarded strings in the other classes,
        // and readFrom reads tag 1 with the flag set to true.
        output.O000000o(this.opr_user, 1);
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.type = input.O000000o(this.type, 0, false);
        this.opr_user = input.O000000o(1, true);
    }
}
