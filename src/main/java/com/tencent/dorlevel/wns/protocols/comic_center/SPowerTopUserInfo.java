/*
 * Encodes a long uin under tag 0 and a string headUrl under tag 1 as a JCE struct. SPowerTopExt
 * uses it as the element type of its user list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPowerTopUserInfo extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        // headUrl starts as an empty string, so it is written unless a caller sets it to null, in
        // which case tag 1 is omitted.
        if (null != this.headUrl) {
            _os.write(this.headUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps the current uin, which is 0 on a fresh instance.
        this.uin = _is.read(this.uin, 0, false);
        this.headUrl = _is.readString(1, false);
    }
}
