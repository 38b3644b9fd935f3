/*
 * Reply carrying a numeric result code at tag 0 and an error message string at tag 1, encoded and
 * decoded through JCE.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SaveDaxiMaterialPicInfoRsp extends JceStruct {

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
    public void writeTo(JceOutputStream _os) {
        // ret is always written, but err_msg is omitted when null, so an empty message and a null
        // one encode differently.
        _os.write(this.ret, 0);
        if (this.err_msg != null) {
            _os.write(this.err_msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.err_msg = _is.readString(1, false);
    }
}
