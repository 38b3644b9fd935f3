/*
 * Result of a tag modification: an int return code at tag 0, always written, and an error message
 * at tag 1, written only when non-null. readFrom reads both tags back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagsLibraryAdminModifyTagsRsp extends JceStruct {
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String err_msg = "";
    private static final long serialVersionUID = 0L;

    public STagsLibraryAdminModifyTagsRsp() {
    }

    public STagsLibraryAdminModifyTagsRsp(int ret) {
        this.ret = ret;
    }

    /**
     * Passing null for err_msg here makes writeTo drop tag 1 entirely.
     */
    public STagsLibraryAdminModifyTagsRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (err_msg != null) {
            _os.write(err_msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, false);
        err_msg = _is.readString(1, false);
    }
}
