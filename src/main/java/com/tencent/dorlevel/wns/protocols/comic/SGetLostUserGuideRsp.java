/*
 * Response for the lost-user guide, with ret at tag 0, then errmsg, name and jumpUrl as strings at
 * tags 1 to 3. The constructors fill the fields in that same order, each adding one more. writeTo
 * skips null strings and readFrom accepts any tag being absent.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLostUserGuideRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public String jumpUrl = "";
    public String name = "";
    public int ret = 0;

    public SGetLostUserGuideRsp() {
    }

    public SGetLostUserGuideRsp(int iRet) {
        this.ret = iRet;
    }

    public SGetLostUserGuideRsp(int iRet, String sErrmsg) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
    }

    public SGetLostUserGuideRsp(int iRet, String sErrmsg, String sName) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.name = sName;
    }

    public SGetLostUserGuideRsp(int iRet, String sErrmsg, String sName, String sJumpUrl) {
        this.ret = iRet;
        this.errmsg = sErrmsg;
        this.name = sName;
        this.jumpUrl = sJumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret is an int, so it is written unconditionally, even when it is 0.
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
        if (this.name != null) {
            _os.write(this.name, 2);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order to match writeTo; the current ret value is passed as
        // the default for a missing tag.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        this.name = _is.readString(2, false);
        this.jumpUrl = _is.readString(3, false);
    }
}
