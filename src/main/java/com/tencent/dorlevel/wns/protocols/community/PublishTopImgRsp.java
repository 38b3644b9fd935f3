package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class PublishTopImgRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int ret_code;
    
    public String errmsg;
    
    public PublishTopImgRsp() {
        this.ret_code = 0;
        this.errmsg = "";
    }
    
    public PublishTopImgRsp(int ret_code, String errmsg) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }
    
    @Override
    public void writeTo(O0000OOo output) {
        // ret_code is always written and is read back with the flag true. errmsg is written only
        // when non-null and is read with the flag false.
        output.O000000o(this.ret_code, 0);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 1);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.ret_code = input.O000000o(this.ret_code, 0, true);
        this.errmsg = input.O000000o(1, false);
    }
    
    /**
     * Same result as the two-argument form with errmsg left empty.
     */
    public PublishTopImgRsp(int ret_code) {
        this.ret_code = 0;
        this.errmsg = "";
        this.ret_code = ret_code;
    }
}
