/*
 * Holds a RetInfo and an ExpCfgData, encoded with JCE under tags 0 and 1. Both fields default to
 * null, and writeTo skips whichever one is null. readFrom decodes each through a static prototype
 * instance, created once at class load, that tells the stream which struct type to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SingleExpeRspData
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static RetInfo cache_ret_info;
    static ExpCfgData cache_exp_data;

    static {
        cache_ret_info = new RetInfo();
        cache_exp_data = new ExpCfgData();
    }

    public ExpCfgData exp_data;
    public RetInfo ret_info;

    /**
     * With both fields null, a default instance makes writeTo emit nothing.
     */
    public SingleExpeRspData()
            {
                this.ret_info = null;
                this.exp_data = null;
            }

    public SingleExpeRspData(RetInfo ret_info)
            {
                this.ret_info = null;
                this.exp_data = null;
                this.ret_info = ret_info;
            }

    public SingleExpeRspData(RetInfo ret_info, ExpCfgData exp_data)
            {
                this.ret_info = null;
                this.exp_data = null;
                this.ret_info = ret_info;
                this.exp_data = exp_data;
            }

    @Override
    public void writeTo(JceOutputStream out)
            {
                if (this.ret_info != null) {
                    out.write(this.ret_info, 0);
                }
                if (this.exp_data != null) {
                    out.write(this.exp_data, 1);
                }
            }

    @Override
    public void readFrom(JceInputStream in)
            {
                // Each decoded struct is cast to its prototype's type and replaces the field.
                this.ret_info = ((RetInfo) in.read(cache_ret_info, 0, false));
                this.exp_data = ((ExpCfgData) in.read(cache_exp_data, 1, false));
            }
}
