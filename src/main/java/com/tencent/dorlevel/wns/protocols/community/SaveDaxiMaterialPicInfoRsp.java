package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply: ret under tag 0 and err_msg under tag 1.
 */
public final class SaveDaxiMaterialPicInfoRsp extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String err_msg = "";

    public SaveDaxiMaterialPicInfoRsp() {
    }

    public SaveDaxiMaterialPicInfoRsp(int ret) {
        this.ret = ret;
    }

    public SaveDaxiMaterialPicInfoRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // err_msg is written only when non-null. ret is always written, including 0.
        if (this.err_msg != null) {
            _os.O000000o(this.err_msg, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.err_msg = _is.O000000o(1, false);
    }
}
