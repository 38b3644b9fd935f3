/*
 * Request struct carrying a long uin at tag 0, a token string at tag 1 and an int token type at
 * tag 2 for JCE encoding; the constructors fill these fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUinToOpenIdReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comic_token = "";
    public int comic_token_type = 0;
    public long uin = 0;

    public SUinToOpenIdReq() {
    }

    public SUinToOpenIdReq(long uin) {
        this.uin = uin;
    }

    public SUinToOpenIdReq(long uin, String comic_token) {
        this.uin = uin;
        this.comic_token = comic_token;
    }

    public SUinToOpenIdReq(long uin, String comic_token, int comic_token_type) {
        this.uin = uin;
        this.comic_token = comic_token;
        this.comic_token_type = comic_token_type;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        // A null token omits tag 1, while uin and comic_token_type are always written, so their
        // default of 0 goes into the output when they are unset.
        if (this.comic_token != null) {
            _os.write(this.comic_token, 1);
        }
        _os.write(this.comic_token_type, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each field is optional on read; the two numeric reads keep the current value when their
        // tag is absent.
        this.uin = _is.read(this.uin, 0, false);
        this.comic_token = _is.readString(1, false);
        this.comic_token_type = _is.read(this.comic_token_type, 2, false);
    }
}
