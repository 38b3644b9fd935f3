/*
 * Holds a config response body as a JCE struct, with a maintab string at tag 0, a ret code at tag
 * 1 and an errmsg string at tag 2, which writeTo encodes and readFrom decodes under the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicGlobalConfigRspBody extends JceStruct {
    public String maintab = "";
    public int ret = 0;
    public String errmsg = "";
    public GetComicGlobalConfigRspBody() {
    }
    public GetComicGlobalConfigRspBody(String maintab) {
        this.maintab = maintab;
    }
    public GetComicGlobalConfigRspBody(String maintab, int ret) {
        this.maintab = maintab;
        this.ret = ret;
    }
    public GetComicGlobalConfigRspBody(String maintab, int ret, String errmsg) {
        this.maintab = maintab;
        this.ret = ret;
        this.errmsg = errmsg;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // A null string is skipped, so its tag is left out of the output; readFrom reads all three
        // tags as optional, so such a message still decodes.
        if (this.maintab != null) {
            os.write(this.maintab, 0);
        }
        os.write(this.ret, 1);
        if (this.errmsg != null) {
            os.write(this.errmsg, 2);
        }
    }
    @Override
    public void readFrom(JceInputStream is) {
        this.maintab = is.readString(0, false);
        this.ret = is.read(this.ret, 1, false);
        this.errmsg = is.readString(2, false);
    }
    private static final long serialVersionUID = 0;
}
