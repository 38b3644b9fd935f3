/*
 * Optional wrapper around one PluginRspNew at tag 0. writeTo omits the tag when the field is null,
 * and readFrom reads the tag as optional, so input without it leaves pluginRsp null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PluginBootResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype that tells the decoder which struct type to build for tag 0.
     */
    static PluginRspNew cache_pluginRsp = new PluginRspNew();
    public PluginRspNew pluginRsp;

    public PluginBootResp() {
        this.pluginRsp = null;
    }

    public PluginBootResp(PluginRspNew pluginRsp) {
        this.pluginRsp = null;
        this.pluginRsp = pluginRsp;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.pluginRsp != null) {
            out.write(this.pluginRsp, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.pluginRsp = (PluginRspNew) in.read(cache_pluginRsp, 0, false);
    }
}
