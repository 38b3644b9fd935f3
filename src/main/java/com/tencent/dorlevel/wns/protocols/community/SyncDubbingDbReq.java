/*
 * Request holding an int module id at tag 0 and optional admin login info at tag 1, with writeTo
 * and readFrom using the same two tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SyncDubbingDbReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static instance passed to the stream in readFrom so it can decode the struct at tag 1.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo;
    public int module_id;

    public SyncDubbingDbReq() {
        this.module_id = 0;
        this.loginInfo = null;
    }

    public SyncDubbingDbReq(int module_id) {
        this.module_id = 0;
        this.loginInfo = null;
        this.module_id = module_id;
    }

    public SyncDubbingDbReq(int module_id, SAdminLoginInfo loginInfo) {
        this.module_id = 0;
        this.loginInfo = null;
        this.module_id = module_id;
        this.loginInfo = loginInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // module_id is written on every call, even as 0, while loginInfo at tag 1 is left out when
        // null.
        _os.write(this.module_id, 0);
        if (this.loginInfo != null) {
            _os.write(this.loginInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current module_id is the fallback if tag 0 is missing, so an absent tag keeps the
        // constructor's value.
        this.module_id = _is.read(this.module_id, 0, false);
        this.loginInfo = (SAdminLoginInfo) _is.read(cache_loginInfo, 1, false);
    }
}
