/*
 * Response that carries one SModuleItem at tag 2 instead of a list, alongside ret and errmsg at
 * tags 0 and 1. A null info or errmsg is omitted on write.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SModuleItem;

public final class SGetModuleInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * A blank SModuleItem shared by all instances; readFrom hands it to the reader as the struct
     * type to decode at tag 2.
     */
    static SModuleItem cache_info;
    public int ret = 0;
    public String errmsg = "";
    public SModuleItem info = null;

    public SGetModuleInfoRsp() {
    }

    public SGetModuleInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetModuleInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetModuleInfoRsp(int ret, String errmsg, SModuleItem info) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.info = info;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }

        if (this.info != null) {
            os.write(this.info, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        // The cast relies on the reader returning an object of the same type as cache_info.
        this.info = (SModuleItem) is.read(cache_info, 2, false);
    }

    static {
        cache_info = new SModuleItem();
    }
}
