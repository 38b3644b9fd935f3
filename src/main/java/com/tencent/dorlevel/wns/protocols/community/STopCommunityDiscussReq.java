/*
 * Admin request naming a discussion by its long id, together with an operation code and the admin
 * login info. These are encoded as tags 0 (login), 1 (id) and 2 (cmd). writeTo skips loginInfo
 * when it is null, and readFrom decodes it through the cache_loginInfo prototype built in the
 * static block.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopCommunityDiscussReq extends JceStruct {
    /**
     * 登录信息
     */
    public SAdminLoginInfo loginInfo = null;
    /**
     * 讨论id
     */
    public long id = 0;
    /**
     * 操作类型
     */
    public int cmd = 0;
    private static final long serialVersionUID = 0L;

    static {
        // Java allows this assignment before the field's declaration further down, since it is a
        // simple assignment inside a static initializer. readFrom passes this object to the stream
        // as the type template for tag 0.
        cache_loginInfo = new SAdminLoginInfo();
    }

    public STopCommunityDiscussReq() {
    }

    public STopCommunityDiscussReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public STopCommunityDiscussReq(SAdminLoginInfo loginInfo, long id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public STopCommunityDiscussReq(SAdminLoginInfo loginInfo, long id, int cmd) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.cmd = cmd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (loginInfo != null) {
            _os.write(loginInfo, 0);
        }
        _os.write(id, 1);
        _os.write(cmd, 2);
    }

    static SAdminLoginInfo cache_loginInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        loginInfo = (SAdminLoginInfo) _is.read(cache_loginInfo, 0, false);
        id = _is.read(id, 1, false);
        cmd = _is.read(cmd, 2, false);
    }
}
