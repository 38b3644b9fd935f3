/*
 * Request holding an SAdminLoginInfo, a numeric id and an int cmd under JCE tags 0, 1 and 2,
 * written and read in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUpDownCommunityDiscussReq extends JceStruct
{
    /**
     * Static empty SAdminLoginInfo that readFrom passes as the template for the nested struct at
     * tag 0; it is built once when the class loads.
     */
    static SAdminLoginInfo cache_loginInfo;
    private static final long serialVersionUID = 0;
    public SAdminLoginInfo loginInfo = null;
    public long id = 0;
    public int cmd = 0;

    static
    {
        cache_loginInfo = new SAdminLoginInfo();
    }

    public SUpDownCommunityDiscussReq() {
    }

    public SUpDownCommunityDiscussReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SUpDownCommunityDiscussReq(SAdminLoginInfo loginInfo, long id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public SUpDownCommunityDiscussReq(SAdminLoginInfo loginInfo, long id, int cmd) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.cmd = cmd;
    }

    public void writeTo(JceOutputStream out) {
        // The login info is skipped when null, but id and cmd are always written, zero included.
        if (this.loginInfo != null) {
            out.write(this.loginInfo, 0);
        }

        out.write(this.id, 1);
        out.write(this.cmd, 2);
    }

    public void readFrom(JceInputStream in) {
        // Every read is optional, so a stream carrying only id still decodes, with cmd keeping its
        // current value.
        this.loginInfo = (SAdminLoginInfo) in.read(cache_loginInfo, 0, false);
        this.id = in.read(this.id, 1, false);
        this.cmd = in.read(this.cmd, 2, false);
    }
}
