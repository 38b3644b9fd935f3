package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One top user: uin is a long at tag 0 and is always written. headUrl is at tag 1, starts as "",
 * and is skipped only when set to null.
 */
public final class SPowerTopUserInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public long uin;
    public String headUrl;

    public SPowerTopUserInfo() {
        this.uin = 0;
        this.headUrl = "";
    }

    public SPowerTopUserInfo(long uin) {
        this.uin = 0;
        this.headUrl = "";
        this.uin = uin;
    }

    public SPowerTopUserInfo(long uin, String headUrl) {
        this.uin = 0;
        this.headUrl = "";
        this.uin = uin;
        this.headUrl = headUrl;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
        if (null != this.headUrl) {
            _os.O000000o(this.headUrl, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.headUrl = _is.O000000o(1, false);
    }
}
